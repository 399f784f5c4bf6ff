/*
 * Dagger members injector for UserVerifyActivity. It holds one Provider for each of five
 * dependencies, and injectMembers fills the activity from them. Four providers are passed to the
 * static helpers of BaseMvpActivity_MembersInjector, which handle the base class's fields. Only
 * the event bus is written directly into the activity's own bus field. The injector keeps no state
 * beyond the providers, so a single instance can inject any number of activities.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.IMNotificationManager;

public final class UserVerifyActivityMembersInjector implements MembersInjector<UserVerifyActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> busProvider;

  public UserVerifyActivityMembersInjector(Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> busProvider) {  
    // The asserts run only when the JVM has assertions enabled; without them a null provider is
    // stored silently and shows up only when injectMembers uses it.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;  
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;  
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;  
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;  
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  public static MembersInjector<UserVerifyActivity> create(Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> busProvider) {  
      // Works the same as the constructor: the providers are only captured here, and nothing is
      // resolved until injectMembers runs.
      return new UserVerifyActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, busProvider);
  }

  @Override
  public void injectMembers(UserVerifyActivity instance) {  
    // A null activity is rejected up front with an explicit message, before any helper is reached.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are filled first, then the activity's own bus field.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.bus = busProvider.get();
  }

  /**
   * Sets only the bus field, for callers that inject that one member on its own; there is no null
   * check, so a null activity throws NullPointerException when the field is written.
   */
  public static void injectBus(UserVerifyActivity instance, Provider<EventBus> busProvider) {
    instance.bus = busProvider.get();
  }
}

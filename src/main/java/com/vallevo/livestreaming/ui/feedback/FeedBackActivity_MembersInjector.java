/*
 * Fills the fields of a FeedBackActivity. injectMembers first sets the four fields the base
 * activity declares through BaseMvpActivity_MembersInjector, then sets mBus. mBus is set from
 * whatever its provider returns at that moment. DaggerFeedbackComponent builds one of these
 * through create and calls injectMembers from its inject method.
 */
package com.vallevo.livestreaming.ui.feedback;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  /**
   * Holds the SessionManager provider handed to injectTokenUtils, despite its name.
   */
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> eventBusProvider;

  public FeedBackActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {
    // These checks are assert statements, so they run only when the VM has assertions enabled.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert imNotificationManagerProvider != null;
    this.imNotificationManagerProvider = imNotificationManagerProvider;
    assert tokenUtilsProvider != null;
    this.tokenUtilsProvider = tokenUtilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<FeedBackActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> imNotificationManagerProvider, Provider<SessionManager> tokenUtilsProvider, Provider<EventBus> eventBusProvider) {
    return new FeedBackActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, imNotificationManagerProvider, tokenUtilsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(FeedBackActivity instance) {
    // A null activity is refused with a NullPointerException before any provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base activity fields are filled first, then the activity's own bus.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.mBus = eventBusProvider.get();
  }

  /**
   * Sets only mBus and leaves the base fields untouched; the provider is asked once per call.
   */
  public static void injectEventBus(FeedBackActivity instance, Provider<EventBus> eventBusProvider) {
    instance.mBus = eventBusProvider.get();
  }
}

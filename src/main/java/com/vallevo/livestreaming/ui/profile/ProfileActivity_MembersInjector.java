/*
 * Injects ProfileActivity's fields. The four fields inherited from the MVP base activity go
 * through BaseMvpActivity_MembersInjector's static helpers, and the activity's own eventBus is set
 * directly. Each provider is read once per injectMembers call.
 */
package com.vallevo.livestreaming.ui.profile;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> imNotificationManagerProvider;
  private final Provider<SessionManager> tokenUtilsProvider;
  private final Provider<EventBus> eventBusProvider;

  public ProfileActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    // The asserts are checked only when assertions are enabled; otherwise a null provider would
    // fail at injection time.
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

  public static MembersInjector<ProfileActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new ProfileActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    // Fails fast with a clear message instead of a NullPointerException from inside one of the
    // helpers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base-class fields are injected before the activity's own field.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus, leaving the inherited fields untouched.
   */
  public static void injectEventBus(ProfileActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

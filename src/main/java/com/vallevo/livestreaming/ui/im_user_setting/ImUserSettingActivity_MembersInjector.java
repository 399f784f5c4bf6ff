/*
 * Fills the injectable fields of ImUserSettingActivity from Dagger providers. The five providers
 * are stored when the injector is built. injectMembers then asks each provider for a value: first
 * it sets the four fields the activity inherits, through BaseMvpActivity_MembersInjector's static
 * helpers, then the activity's own eventBus. injectEventBus sets that one field by itself.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class ImUserSettingActivity_MembersInjector implements MembersInjector<ImUserSettingActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> imNotificationManagerProvider;

  private final Provider<SessionManager> tokenUtilsProvider;

  private final Provider<EventBus> eventBusProvider;

  public ImUserSettingActivity_MembersInjector(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    // These checks run only when Java assertions are enabled; otherwise a null provider is stored
    // and shows up only when injectMembers uses it.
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

  /**
   * Static factory that does what the constructor does, taking the providers in the same order.
   */
  public static MembersInjector<ImUserSettingActivity> create(
      Provider<GroupRepo> groupRepoProvider,
      Provider<BroadcastRepo> broadcastRepoProvider,
      Provider<IMNotificationManager> imNotificationManagerProvider,
      Provider<SessionManager> tokenUtilsProvider,
      Provider<EventBus> eventBusProvider) {
    return new ImUserSettingActivity_MembersInjector(
        groupRepoProvider,
        broadcastRepoProvider,
        imNotificationManagerProvider,
        tokenUtilsProvider,
        eventBusProvider);
  }

  @Override
  public void injectMembers(ImUserSettingActivity instance) {
    // A null activity is rejected with a NullPointerException before any provider is asked for a
    // value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are set first, then the activity's own. Each provider's get() is called
    // here, at injection time, not when the injector is built.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, imNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, tokenUtilsProvider);
    instance.eventBus = eventBusProvider.get();
  }

  /**
   * Sets only eventBus and leaves the inherited fields alone.
   */
  public static void injectEventBus(
      ImUserSettingActivity instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

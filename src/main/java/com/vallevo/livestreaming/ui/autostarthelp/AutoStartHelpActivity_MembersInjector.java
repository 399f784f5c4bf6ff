/*
 * Fills the injected fields of AutoStartHelpActivity: the four fields declared on the base MVP
 * activity are set through BaseMvpActivity_MembersInjector, and mBus is set directly from its
 * provider. create and the constructor only store the providers; values are fetched from them each
 * time injectMembers runs.
 */
package com.vallevo.livestreaming.ui.autostarthelp;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class AutoStartHelpActivity_MembersInjector implements
        MembersInjector<AutoStartHelpActivity> {
  private final Provider<GroupRepo> mGroupRepoProvider;

  private final Provider<BroadcastRepo> mBroadcastRepoProvider;

  private final Provider<IMNotificationManager> mIMNotificationManagerProvider;

  private final Provider<SessionManager> mTokenUtilsProvider;

  private final Provider<EventBus> mBusProvider;

  public AutoStartHelpActivity_MembersInjector(Provider<GroupRepo> mGroupRepoProvider,
      Provider<BroadcastRepo> mBroadcastRepoProvider,
      Provider<IMNotificationManager> mIMNotificationManagerProvider,
      Provider<SessionManager> mTokenUtilsProvider, Provider<EventBus> mBusProvider) {  
    // The asserts run only when assertions are enabled, so otherwise a null provider shows up only
    // when injectMembers uses it.
    assert mGroupRepoProvider != null;
    this.mGroupRepoProvider = mGroupRepoProvider;
    assert mBroadcastRepoProvider != null;
    this.mBroadcastRepoProvider = mBroadcastRepoProvider;
    assert mIMNotificationManagerProvider != null;
    this.mIMNotificationManagerProvider = mIMNotificationManagerProvider;
    assert mTokenUtilsProvider != null;
    this.mTokenUtilsProvider = mTokenUtilsProvider;
    assert mBusProvider != null;
    this.mBusProvider = mBusProvider;
  }

  public static MembersInjector<AutoStartHelpActivity> create(
      Provider<GroupRepo> mGroupRepoProvider, Provider<BroadcastRepo> mBroadcastRepoProvider,
      Provider<IMNotificationManager> mIMNotificationManagerProvider,
      Provider<SessionManager> mTokenUtilsProvider, Provider<EventBus> mBusProvider) {  
    return new AutoStartHelpActivity_MembersInjector(mGroupRepoProvider, mBroadcastRepoProvider, mIMNotificationManagerProvider, mTokenUtilsProvider, mBusProvider);
  }

  @Override
  public void injectMembers(AutoStartHelpActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields declared on the base activity are set through that class's static helpers, so this
    // injector assigns only mBus itself.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, mGroupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, mBroadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, mIMNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, mTokenUtilsProvider);
    instance.mBus = mBusProvider.get();
  }

  /**
   * Sets mBus alone, reading the provider once per call just as injectMembers does.
   */
  public static void injectMBus(AutoStartHelpActivity instance, Provider<EventBus> mBusProvider) {  
    instance.mBus = mBusProvider.get();
  }
}

/*
 * Fills an AboutYOLOActivity's injected fields from five providers. injectMembers first hands the
 * group repo, broadcast repo, IM notification manager and session manager providers to
 * BaseMvpActivity_MembersInjector, which sets the inherited fields. It then sets the activity's
 * own mBus. The static injectMBus sets only mBus from a given provider.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class AboutYOLOActivity_MembersInjector implements MembersInjector<AboutYOLOActivity> {
  private final Provider<GroupRepo> mGroupRepoProvider;
  private final Provider<BroadcastRepo> mBroadcastRepoProvider;
  private final Provider<IMNotificationManager> mIMNotificationManagerProvider;
  /**
   * Supplies the SessionManager that is passed to
   * BaseMvpActivity_MembersInjector.injectTokenUtils.
   */
  private final Provider<SessionManager> mTokenUtilsProvider;
  private final Provider<EventBus> mBusProvider;
  /**
   * Arguments must be given in the same order as create takes them; the asserts check for null
   * only when assertions are enabled.
   */
  public AboutYOLOActivity_MembersInjector(Provider<GroupRepo> mGroupRepoProvider, Provider<BroadcastRepo> mBroadcastRepoProvider, Provider<IMNotificationManager> mIMNotificationManagerProvider, Provider<SessionManager> mTokenUtilsProvider, Provider<EventBus> mBusProvider) {  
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

  public static MembersInjector<AboutYOLOActivity> create(Provider<GroupRepo> mGroupRepoProvider, Provider<BroadcastRepo> mBroadcastRepoProvider, Provider<IMNotificationManager> mIMNotificationManagerProvider, Provider<SessionManager> mTokenUtilsProvider, Provider<EventBus> mBusProvider) {  
    return new AboutYOLOActivity_MembersInjector(mGroupRepoProvider, mBroadcastRepoProvider, mIMNotificationManagerProvider, mTokenUtilsProvider, mBusProvider);
  }

  @Override 
  public void injectMembers(AboutYOLOActivity instance) {  
    // A null activity is rejected up front, so no provider is called for it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }  
    // Base-class fields are set before the subclass field, in the same order as the providers are
    // declared.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, mGroupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, mBroadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, mIMNotificationManagerProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, mTokenUtilsProvider);
    // Each call to get() asks the provider afresh; whether that yields a shared EventBus depends
    // on the binding.
    instance.mBus = mBusProvider.get();
  }

  public static void injectMBus(AboutYOLOActivity instance, Provider<EventBus> mBusProvider) {  
    instance.mBus = mBusProvider.get();
  }
}

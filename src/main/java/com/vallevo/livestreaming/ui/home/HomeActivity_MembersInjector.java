/*
 * Fills a HomeActivity's dependencies from five providers. The group and broadcast repositories,
 * the IM notification manager and the session manager go through the base MVP activity's injector
 * helpers, while the event bus is written straight into the activity's bus field. Providers are
 * stored at construction and queried on each injectMembers call, so every injection asks each
 * provider again.
 */
package com.vallevo.livestreaming.ui.home;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

import tv.evrovel.im.core.IMNotificationManager;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<GroupRepo> groupRepoProvider;
  private final Provider<BroadcastRepo> broadcastRepoProvider;
  private final Provider<IMNotificationManager> yoloServiceProvider;
  private final Provider<SessionManager> utilsProvider;
  private final Provider<EventBus> eventBusProvider;
  public HomeActivity_MembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> yoloServiceProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> eventBusProvider) {  
    // These null checks run only when Java assertions are enabled; otherwise a null provider is
    // accepted and stored here.
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert yoloServiceProvider != null;
    this.yoloServiceProvider = yoloServiceProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<HomeActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> yoloServiceProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> eventBusProvider) {  
      return new HomeActivity_MembersInjector(groupRepoProvider, broadcastRepoProvider, yoloServiceProvider, utilsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {  
    // A null target is rejected before any provider is touched, so a failed call obtains nothing
    // from the providers.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, through the base injector's helpers, and the subclass's
    // own bus field last.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, yoloServiceProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    instance.bus = eventBusProvider.get();
  }

  /**
   * Sets only the bus field, for callers that inject that one member without running the full
   * injectMembers.
   */
  public static void injectEventBus(HomeActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.bus = eventBusProvider.get();
  }
}

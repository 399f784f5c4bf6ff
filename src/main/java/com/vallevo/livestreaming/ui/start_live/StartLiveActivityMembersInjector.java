/*
 * Dagger members injector for the start-live activity, holding one provider per dependency.
 * injectMembers first fills the fields owned by the MVP base activity through that base class's
 * injector, then sets the activity's own event bus field. Providers are stored, not resolved, at
 * construction, so each injection pulls its values from them at that moment.
 */
package com.vallevo.livestreaming.ui.start_live;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;
import tv.evrovel.im.core.IMNotificationManager;

public final class StartLiveActivityMembersInjector implements MembersInjector<StartLiveActivity> {
  private final Provider<EventBus> eventBus;

  private final Provider<GroupRepo> groupRepo;

  private final Provider<BroadcastRepo> broadcastRepo;

  private final Provider<IMNotificationManager> apiService;

  private final Provider<SessionManager> appUtils;

  public StartLiveActivityMembersInjector(Provider<GroupRepo> groupRepo, Provider<BroadcastRepo> broadcastRepo, Provider<IMNotificationManager> apiService, Provider<SessionManager> appUtils, Provider<EventBus> eventBus) {  
    // These null checks run only when Java assertions are enabled. Without them a null provider is
    // stored as is, and it fails only when it is first used.
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert broadcastRepo != null;
    this.broadcastRepo = broadcastRepo;
    assert apiService != null;
    this.apiService = apiService;
    assert appUtils != null;
    this.appUtils = appUtils;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override
  public void injectMembers(StartLiveActivity instance) {  
    // A null activity is rejected before any provider is touched, so no dependency is created for
    // a failed injection.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled through the base injector's static helpers, which receive the
    // providers themselves rather than resolved values.
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, apiService);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, appUtils);
    // The event bus is resolved here with get() and stored as a value, one call per injection.
    instance.eventBus = eventBus.get();
  }

  public static MembersInjector<StartLiveActivity> create(Provider<GroupRepo> groupRepo, Provider<BroadcastRepo> broadcastRepo, Provider<IMNotificationManager> apiService, Provider<SessionManager> appUtils, Provider<EventBus> eventBus) {  
    return new StartLiveActivityMembersInjector(groupRepo, broadcastRepo, apiService, appUtils, eventBus);
  }

  /**
   * Sets only the event bus, for callers that inject that single field on their own.
   */
  public static void injectEventBus(StartLiveActivity instance, Provider<EventBus> eventBus) {  
    instance.eventBus = eventBus.get();
  }
}

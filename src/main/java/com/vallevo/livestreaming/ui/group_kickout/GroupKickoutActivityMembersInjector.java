/*
 * Fills a GroupKickoutActivity's injected fields from five providers. Four base-activity
 * dependencies go in through BaseMvpActivity_MembersInjector, and then the activity's own eventBus
 * is set. Each provider is asked for its value at injection time, so the activity keeps whatever
 * each returns then. The static injectEventBus sets only the bus, with no null check on the
 * instance.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;
import tv.evrovel.im.core.IMNotificationManager;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GroupKickoutActivityMembersInjector implements MembersInjector<GroupKickoutActivity> {
  private final Provider<GroupRepo> groupRepoProvider;

  private final Provider<BroadcastRepo> broadcastRepoProvider;

  private final Provider<IMNotificationManager> componentProvider;

  private final Provider<SessionManager> utilsProvider;

  private final Provider<EventBus> eventBusProvider;

  /**
   * The asserts check the providers only when the runtime enables assertions. Otherwise a null
   * provider is kept and fails with a NullPointerException on first injection.
   */
  public GroupKickoutActivityMembersInjector(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> componentProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> eventBusProvider) {  
    assert groupRepoProvider != null;
    this.groupRepoProvider = groupRepoProvider;
    assert broadcastRepoProvider != null;
    this.broadcastRepoProvider = broadcastRepoProvider;
    assert componentProvider != null;
    this.componentProvider = componentProvider;
    assert utilsProvider != null;
    this.utilsProvider = utilsProvider;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  /**
   * Wraps the constructor so callers can build the injector from the same five providers in the
   * same order.
   */
  public static MembersInjector<GroupKickoutActivity> create(Provider<GroupRepo> groupRepoProvider, Provider<BroadcastRepo> broadcastRepoProvider, Provider<IMNotificationManager> componentProvider, Provider<SessionManager> utilsProvider, Provider<EventBus> eventBusProvider) {  
      return new GroupKickoutActivityMembersInjector(groupRepoProvider, broadcastRepoProvider, componentProvider, utilsProvider, eventBusProvider);
  }

  @Override
  public void injectMembers(GroupKickoutActivity instance) {  
    // A null instance is rejected before any provider is touched, so no provider is asked for a
    // value that would be thrown away.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepoProvider);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepoProvider);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, componentProvider);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utilsProvider);
    // This is the field the activity's getBus returns, so getBus returns null until injection has
    // run.
    instance.eventBus = eventBusProvider.get();  }

  public static void injectEventBus(GroupKickoutActivity instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}

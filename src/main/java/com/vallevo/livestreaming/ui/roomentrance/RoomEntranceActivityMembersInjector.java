/*
 * Dagger members injector for RoomEntranceActivity. It first fills the fields declared by
 * BaseMvpActivity through that class's static injector, then sets the activity's own eventBus.
 * Each injectMembers call pulls a value from every provider, so the injected objects are shared or
 * new according to how each provider is scoped.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import dagger.MembersInjector;

import com.vallevo.livestreaming.base.BaseMvpActivity_MembersInjector;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import tv.evrovel.im.core.IMNotificationManager;

public final class RoomEntranceActivityMembersInjector implements MembersInjector<RoomEntranceActivity> {
  private final Provider<GroupRepo> groupRepo;
  private final Provider<BroadcastRepo> broadcastRepo;
  private final Provider<IMNotificationManager> yoloService;
  private final Provider<SessionManager> utils;
  private final Provider<EventBus> eventBus;

  /**
   * The non-null checks here are Java asserts, active only when assertions are enabled.
   */
  public RoomEntranceActivityMembersInjector(Provider<GroupRepo> groupRepo, Provider<BroadcastRepo> broadcastRepo, Provider<IMNotificationManager> yoloService, Provider<SessionManager> utils, Provider<EventBus> eventBus) {  
    assert groupRepo != null;
    this.groupRepo = groupRepo;
    assert broadcastRepo != null;
    this.broadcastRepo = broadcastRepo;
    assert yoloService != null;
    this.yoloService = yoloService;
    assert utils != null;
    this.utils = utils;
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override 
  public void injectMembers(RoomEntranceActivity instance) {  
    // A null activity is rejected with a NullPointerException before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseMvpActivity_MembersInjector.injectGroupRepo(instance, groupRepo);
    BaseMvpActivity_MembersInjector.injectBroadcastRepo(instance, broadcastRepo);
    BaseMvpActivity_MembersInjector.injectIMNotificationManager(instance, yoloService);
    BaseMvpActivity_MembersInjector.injectTokenUtils(instance, utils);
    // eventBus.get() is called once per injection, so the activity holds whatever instance that
    // provider returns at that moment.
    instance.eventBus = eventBus.get();
  }

  public static MembersInjector<RoomEntranceActivity> create(Provider<GroupRepo> groupRepo, Provider<BroadcastRepo> broadcastRepo, Provider<IMNotificationManager> yoloService, Provider<SessionManager> utils, Provider<EventBus> eventBus) {  
    return new RoomEntranceActivityMembersInjector(groupRepo, broadcastRepo, yoloService, utils, eventBus);
  }

  /**
   * Sets only eventBus and leaves the base-class fields untouched.
   */
  public static void injectEventBus(RoomEntranceActivity instance, Provider<EventBus> eventBus) {  
    instance.eventBus = eventBus.get();
  }
}

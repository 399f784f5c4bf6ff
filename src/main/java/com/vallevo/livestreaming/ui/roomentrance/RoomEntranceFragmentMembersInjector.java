/*
 * Dagger members injector that sets RoomEntranceFragment's eventBus from its provider and rejects
 * a null fragment with a NullPointerException; the static injectEventBus makes the same assignment
 * without the null check.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class RoomEntranceFragmentMembersInjector implements MembersInjector<RoomEntranceFragment> {
  private final Provider<EventBus> eventBus;

  /**
   * The assert guards the provider only when JVM assertions are enabled.
   */
  public RoomEntranceFragmentMembersInjector(Provider<EventBus> eventBus) {  
    assert eventBus != null;
    this.eventBus = eventBus;
  }

  @Override 
  public void injectMembers(RoomEntranceFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBus.get();
  }

  public static MembersInjector<RoomEntranceFragment> create(Provider<EventBus> eventBus) {  
    return new RoomEntranceFragmentMembersInjector(eventBus);
  }

  public static void injectEventBus(RoomEntranceFragment instance, Provider<EventBus> eventBus) {  
    instance.eventBus = eventBus.get();
  }
}

/*
 * Dagger factory for RoomEntrancePresenterImpl that builds a new presenter on every get, passing
 * the bus and the group repository to its constructor and then running the members injector on the
 * result.
 */
package com.vallevo.livestreaming.ui.roomentrance;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import com.vallevo.livestreaming.model.group_info.GroupRepo;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class RoomEntrancePresenterFactory implements Factory<RoomEntrancePresenterImpl> {
  private final MembersInjector<RoomEntrancePresenterImpl> membersInjector;
  private final Provider<EventBus> eventBus;
  private final Provider<GroupRepo> groupRepo;

  /**
   * The asserts check the three arguments only when JVM assertions are enabled.
   */
  public RoomEntrancePresenterFactory(MembersInjector<RoomEntrancePresenterImpl> membersInjector, Provider<EventBus> eventBus, Provider<GroupRepo> groupRepo) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBus != null;
    this.eventBus = eventBus;
    assert groupRepo != null;
    this.groupRepo = groupRepo;
  }

  @Override 
  public RoomEntrancePresenterImpl get() {  
    // Constructor injection happens first and field injection second;
    // MembersInjectors.injectMembers returns the same instance it was given.
    return MembersInjectors.injectMembers(
        membersInjector, new RoomEntrancePresenterImpl(eventBus.get(), groupRepo.get()));
  }

  public static Factory<RoomEntrancePresenterImpl> create(MembersInjector<RoomEntrancePresenterImpl> membersInjector, Provider<EventBus> eventBus, Provider<GroupRepo> groupRepo) {  
    return new RoomEntrancePresenterFactory(membersInjector, eventBus, groupRepo);
  }
}

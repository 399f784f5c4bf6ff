/*
 * Injects the event bus into CreateGroupFragment. The provider is stored at construction and asked
 * again on each injection.
 */
package com.vallevo.livestreaming.ui.create_group;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CreateGroupFragment_MembersInjector implements MembersInjector<CreateGroupFragment> {
  private final Provider<EventBus> eventBusProvider;

  public CreateGroupFragment_MembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(CreateGroupFragment instance) {  
    // A null target is refused before any assignment is made.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<CreateGroupFragment> create(Provider<EventBus> eventBusProvider) {  
    return new CreateGroupFragment_MembersInjector(eventBusProvider);
  }

  /**
   * Static variant that sets the same field but does no null check on the instance.
   */
  public static void injectEventBus(CreateGroupFragment instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}

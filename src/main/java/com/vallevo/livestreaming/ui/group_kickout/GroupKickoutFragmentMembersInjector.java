/*
 * Sets a GroupKickoutFragment's eventBus from a single provider. injectMembers rejects a null
 * instance, while injectEventBus makes the same assignment without that check. The fragment's
 * getBus returns this field, so it stays null until injection runs.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import dagger.MembersInjector;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GroupKickoutFragmentMembersInjector implements MembersInjector<GroupKickoutFragment> {
  private final Provider<EventBus> eventBusProvider;

  /**
   * The assert is checked only when the runtime enables assertions.
   */
  public GroupKickoutFragmentMembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<GroupKickoutFragment> create(Provider<EventBus> eventBusProvider) {  
      return new GroupKickoutFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(GroupKickoutFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();  }

  public static void injectEventBus(GroupKickoutFragment instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }
}

/*
 * Builds a fresh GroupKickoutPresenterImpl on every get() and keeps no instance. The constructor
 * takes a bus from eventBusProvider, and then presenterMembersInjector fills any remaining
 * injected members before the presenter is returned.
 */
package com.vallevo.livestreaming.ui.group_kickout;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class GroupKickoutPresenterFactory implements Factory<GroupKickoutPresenterImpl> {
  private final MembersInjector<GroupKickoutPresenterImpl> presenterMembersInjector;

  private final Provider<EventBus> eventBusProvider;

  public GroupKickoutPresenterFactory(MembersInjector<GroupKickoutPresenterImpl> presenterMembersInjector, Provider<EventBus> eventBusProvider) {  
    assert presenterMembersInjector != null;
    this.presenterMembersInjector = presenterMembersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public GroupKickoutPresenterImpl get() {  
    return newPresenter();
  }

  public GroupKickoutPresenterImpl newPresenter() {  
    // Member injection runs after construction, so the bus passed to the constructor is already in
    // place when it happens.
    return MembersInjectors.injectMembers(
      presenterMembersInjector, new GroupKickoutPresenterImpl(
      eventBusProvider.get()
      )
    );
  }

  public static Factory<GroupKickoutPresenterImpl> create(MembersInjector<GroupKickoutPresenterImpl> presenterMembersInjector, Provider<EventBus> eventBusProvider) {  
      return new GroupKickoutPresenterFactory(presenterMembersInjector, eventBusProvider);
  }
}

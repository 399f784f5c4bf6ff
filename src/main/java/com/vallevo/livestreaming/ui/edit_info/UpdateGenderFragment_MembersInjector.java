/*
 * Sets the bus field of an UpdateGenderFragment from an EventBus provider, and throws
 * NullPointerException when given a null fragment. create builds the injector, and the static
 * injectEventBus does the same assignment without an injector instance. Each call asks the
 * provider again, so whether fragments share one bus depends on that provider.
 */
package com.vallevo.livestreaming.ui.edit_info;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdateGenderFragment_MembersInjector implements MembersInjector<UpdateGenderFragment> {
  private final Provider<EventBus> eventBusProvider;

  public UpdateGenderFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(UpdateGenderFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = eventBusProvider.get();
  }

  public static MembersInjector<UpdateGenderFragment> create(Provider<EventBus> eventBusProvider) {
    return new UpdateGenderFragment_MembersInjector(eventBusProvider);
  }

  public static void injectEventBus(UpdateGenderFragment instance, Provider<EventBus> eventBusProvider) {
    instance.bus = eventBusProvider.get();
  }
}

/*
 * Sets the bus field of an UpdateLocationFragment from an EventBus provider, and throws
 * NullPointerException when given a null fragment. create wraps the constructor, and
 * injectEventBus performs the same single assignment statically for code that holds only a
 * provider. The assert on the provider runs only when Java assertions are enabled.
 */
package com.vallevo.livestreaming.ui.edit_info;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

import dagger.MembersInjector;

public final class UpdateLocationFragment_MembersInjector implements MembersInjector<UpdateLocationFragment> {
  private final Provider<EventBus> eventBusProvider;

  public UpdateLocationFragment_MembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(UpdateLocationFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.bus = eventBusProvider.get();
  }

  public static MembersInjector<UpdateLocationFragment> create(Provider<EventBus> eventBusProvider) {
    return new UpdateLocationFragment_MembersInjector(eventBusProvider);
  }

  public static void injectEventBus(UpdateLocationFragment instance,
      Provider<EventBus> eventBusProvider) {
    instance.bus = eventBusProvider.get();
  }
}

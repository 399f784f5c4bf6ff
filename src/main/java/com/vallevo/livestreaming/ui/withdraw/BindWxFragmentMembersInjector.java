/*
 * Dagger members injector that sets the fragment's eventBus field, calling the provider's get once
 * per injection.
 */
package com.vallevo.livestreaming.ui.withdraw;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BindWxFragmentMembersInjector implements MembersInjector<BindWxFragment> {
  private final Provider<EventBus> eventBusProvider;

  public BindWxFragmentMembersInjector(Provider<EventBus> eventBusProvider) {
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(BindWxFragment instance) {
    // A null target fails at once with a NullPointerException rather than at the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.eventBus = eventBusProvider.get();
  }

  public static MembersInjector<BindWxFragment> create(Provider<EventBus> eventBusProvider) {
    return new BindWxFragmentMembersInjector(eventBusProvider);
  }

  /**
   * Static form that sets only eventBus without an injector instance; unlike injectMembers it does
   * no null check on the instance.
   */
  public static void injectEventBus(BindWxFragment instance, Provider<EventBus> eventBusProvider) {
    instance.eventBus = eventBusProvider.get();
  }
}

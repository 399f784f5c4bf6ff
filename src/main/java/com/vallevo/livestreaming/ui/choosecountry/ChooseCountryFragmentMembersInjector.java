/*
 * Dagger members injector that sets the fragment's package-private eventBus field from a single
 * provider, either through injectMembers or through the static injectEventBus.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChooseCountryFragmentMembersInjector implements MembersInjector<ChooseCountryFragment> {
  private final Provider<EventBus> eventBusProvider;

  public ChooseCountryFragmentMembersInjector(Provider<EventBus> eventBusProvider) {  
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  public static MembersInjector<ChooseCountryFragment> create(Provider<EventBus> eventBusProvider) {  
      return new ChooseCountryFragmentMembersInjector(eventBusProvider);
  }

  @Override
  public void injectMembers(ChooseCountryFragment instance) {  
    // A null fragment is rejected with a NullPointerException; the assert in the constructor
    // checks the provider only when assertions are on.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    } else {
      instance.eventBus = eventBusProvider.get();
    }
  }

  public static void injectEventBus(ChooseCountryFragment instance, Provider<EventBus> eventBusProvider) {  
    instance.eventBus = eventBusProvider.get();
  }

}

/*
 * Dagger factory for the presenter. Each call to get builds a new ChooseCountryPresenterImpl
 * through its constructor, using the bus from the provider, then runs the members injector on it
 * before returning it.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Provider;

public final class ChooseCountryPresenterFactory implements Factory<ChooseCountryPresenterImpl> {
  private final MembersInjector<ChooseCountryPresenterImpl> membersInjector;
  private final Provider<EventBus> eventBusProvider;

  public ChooseCountryPresenterFactory(MembersInjector<ChooseCountryPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider) {  
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert eventBusProvider != null;
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public ChooseCountryPresenterImpl get() {  
    return newPresenter();
  }

  public ChooseCountryPresenterImpl newPresenter() {
    // Constructor injection happens first and members injection second, so injected fields are set
    // on an object that is already built; nothing is cached between calls.
    return MembersInjectors.injectMembers(membersInjector, new ChooseCountryPresenterImpl(eventBusProvider.get()));
  }

  public static Factory<ChooseCountryPresenterImpl> create(MembersInjector<ChooseCountryPresenterImpl> membersInjector, Provider<EventBus> eventBusProvider) {  
      return new ChooseCountryPresenterFactory(membersInjector, eventBusProvider);
  }

}

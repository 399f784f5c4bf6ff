/*
 * Adapts ChooseCountryModule.providePresenter to Dagger's Factory interface. It holds the module
 * and an EventBus provider, and each get() fetches the bus, calls the module and rejects a null
 * result.
 */
package com.vallevo.livestreaming.ui.choosecountry.di;

import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter;

import org.greenrobot.eventbus.EventBus;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseCountryModule_ProvidePresenterFactory implements Factory<ChooseCountryPresenter> {
  private final ChooseCountryModule module;
  private final Provider<EventBus> busProvider;

  public ChooseCountryModule_ProvidePresenterFactory(ChooseCountryModule module, Provider<EventBus> busProvider) {  
    assert module != null;
    this.module = module;
    assert busProvider != null;
    this.busProvider = busProvider;
  }

  @Override
  public ChooseCountryPresenter get() {  
    // Each call makes a fresh bus lookup and a new presenter, since nothing is cached here; a null
    // from the module throws NullPointerException.
    return Preconditions.checkNotNull(module.providePresenter(busProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChooseCountryPresenter> create(ChooseCountryModule module, Provider<EventBus> busProvider) {  
    return new ChooseCountryModule_ProvidePresenterFactory(module, busProvider);
  }

  /** Proxies {@link ChooseCountryModule#providePresenter(EventBus)}. */
  public static ChooseCountryPresenter providePresenter(ChooseCountryModule instance, EventBus bus) {
    // Calls the module directly with a given bus, bypassing both the provider and the null check.
    return instance.providePresenter(bus);
  }
}

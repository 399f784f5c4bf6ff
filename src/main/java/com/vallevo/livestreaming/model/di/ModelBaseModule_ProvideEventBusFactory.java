/*
 * Dagger factory that calls the module's provideEventBus on every get and turns a null result into
 * a NullPointerException. The module argument is checked only by assert, which does nothing when
 * assertions are disabled.
 */
package com.vallevo.livestreaming.model.di;

import dagger.internal.Factory;

import org.greenrobot.eventbus.EventBus;

public final class ModelBaseModule_ProvideEventBusFactory implements Factory<EventBus> {
  private final ModelBaseModule module;

  public ModelBaseModule_ProvideEventBusFactory(ModelBaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public EventBus get() {  
    EventBus provided = module.provideEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<EventBus> create(ModelBaseModule module) {  
    return new ModelBaseModule_ProvideEventBusFactory(module);
  }
}

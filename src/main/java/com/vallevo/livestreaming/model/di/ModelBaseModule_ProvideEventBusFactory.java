package com.vallevo.livestreaming.model.di;

import d.a.d_2;

import org.greenrobot.eventbus.c_2;

/**
 * Factory for the event bus provided by ModelBaseModule. It calls the module on each get and does
 * not cache the result.
 */
public final class ModelBaseModule_ProvideEventBusFactory implements d_2<c_2> {
  private final ModelBaseModule module;

  public ModelBaseModule_ProvideEventBusFactory(ModelBaseModule module) {  
    assert module != null;
    this.module = module;
  }

  /**
   * A null from the module is turned into an immediate NullPointerException, so the failure shows
   * up here rather than later at the point of use.
   */
  @Override 
  public c_2 get() {  
    c_2 provided = module.provideEventBus();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static d_2<c_2> create(ModelBaseModule module) {  
    return new ModelBaseModule_ProvideEventBusFactory(module);
  }
}

/*
 * Dagger factory that calls the module's provideGson on every get and rejects a null result with a
 * NullPointerException. The null check on the module runs only when assertions are enabled.
 */
package com.vallevo.livestreaming.model.di;

import com.google.gson.Gson;

import dagger.internal.Factory;

public final class ModelBaseModule_ProvideGsonFactory implements Factory<Gson> {
  private final ModelBaseModule module;

  public ModelBaseModule_ProvideGsonFactory(ModelBaseModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override 
  public Gson get() {  
    Gson provided = module.provideGson();
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<Gson> create(ModelBaseModule module) {  
    return new ModelBaseModule_ProvideGsonFactory(module);
  }
}

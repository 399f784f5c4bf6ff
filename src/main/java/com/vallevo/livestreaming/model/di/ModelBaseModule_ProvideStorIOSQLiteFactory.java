/*
 * Dagger factory that resolves a Context from its provider on every get and passes it to the
 * module's provideStorIOSQLite. A null result is rejected with a NullPointerException. Both
 * constructor arguments are checked only by assert, so with assertions off a null module or
 * provider surfaces later, inside get.
 */
package com.vallevo.livestreaming.model.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ModelBaseModule_ProvideStorIOSQLiteFactory implements Factory<com.g.a.c.d_2> {
  private final ModelBaseModule module;
  private final Provider<Context> contextProvider;

  public ModelBaseModule_ProvideStorIOSQLiteFactory(ModelBaseModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public com.g.a.c.d_2 get() {  
    com.g.a.c.d_2 provided = module.provideStorIOSQLite(contextProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<com.g.a.c.d_2> create(ModelBaseModule module, Provider<Context> contextProvider) {  
    return new ModelBaseModule_ProvideStorIOSQLiteFactory(module, contextProvider);
  }
}

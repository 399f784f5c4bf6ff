/*
 * Dagger factory that fetches a RestApiConfig on every get and hands it to the module's
 * provideYoloRestAdapter, rejecting a null adapter. The module passes the config to a process-wide
 * singleton, so a config fetched after the first successful call has no effect on the returned
 * adapter.
 */
package com.vallevo.livestreaming.model.di;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class ModelBaseModule_ProvideYoloRestAdapterFactory implements Factory<RestAdapter> {
  private final ModelBaseModule module;
  private final Provider<RestApiConfig> configProvider;

  public ModelBaseModule_ProvideYoloRestAdapterFactory(ModelBaseModule module, Provider<RestApiConfig> configProvider) {  
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override 
  public RestAdapter get() {  
    RestAdapter provided = module.provideYoloRestAdapter(configProvider.get());
    if (provided == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return provided;
  }

  public static Factory<RestAdapter> create(ModelBaseModule module, Provider<RestApiConfig> configProvider) {  
    return new ModelBaseModule_ProvideYoloRestAdapterFactory(module, configProvider);
  }
}

package com.vallevo.common.model;

import com.google.gson.Gson;
import com.vallevo.common.config.GsonConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of {@link ModelBaseModule#provideGson}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class GsonModule_ProvideGsonFactory implements Factory<Gson> {
  private final ModelBaseModule module;

  private final Provider<GsonConfig> configProvider;

  public GsonModule_ProvideGsonFactory(ModelBaseModule module, Provider<GsonConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Gson get() {
    // The config is read from its provider on every get(). A null Gson throws
    // NullPointerException.
    return Preconditions.checkNotNull(
        module.provideGson(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Gson> create(ModelBaseModule module, Provider<GsonConfig> configProvider) {
    return new GsonModule_ProvideGsonFactory(module, configProvider);
  }

  /** Proxies {@link ModelBaseModule#provideGson}. */
  public static Gson proxyProvideGson(ModelBaseModule instance, GsonConfig config) {
    // Calls the module directly, without the null check of get().
    return instance.provideGson(config);
  }
}

/*
 * Dagger factory for the auth interceptor. get() reads the OkHttpConfig provider, passes the
 * config to ModelBaseModule.provideYLAuthInterceptor, and throws a NullPointerException with the
 * message below if the module returns null. The static proxy makes the same module call with a
 * config given directly, without the null check.
 */
package com.vallevo.common.model;

import com.vallevo.common.utils.net.YLAuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of {@link ModelBaseModule#provideYLAuthInterceptor}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class YLAuthInterceptorModule_ProvideYLAuthInterceptorFactory implements Factory<YLAuthInterceptor> {
  private final ModelBaseModule module;

  private final Provider<OkHttpConfig> configProvider;

  /**
   * The null checks are asserts, active only when the VM runs with assertions enabled.
   */
  public YLAuthInterceptorModule_ProvideYLAuthInterceptorFactory(ModelBaseModule module, Provider<OkHttpConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public YLAuthInterceptor get() {
    // The same config provider also feeds the OkHttpClient factory, so the interceptor and client
    // share one configuration whenever that provider returns one instance.
    return Preconditions.checkNotNull(
        module.provideYLAuthInterceptor(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<YLAuthInterceptor> create(ModelBaseModule module, Provider<OkHttpConfig> configProvider) {
    return new YLAuthInterceptorModule_ProvideYLAuthInterceptorFactory(module, configProvider);
  }

  /** Proxies {@link ModelBaseModule#provideYLAuthInterceptor}. */
  public static YLAuthInterceptor proxyProvideYLAuthInterceptor(ModelBaseModule instance, OkHttpConfig config) {
    return instance.provideYLAuthInterceptor(config);
  }
}

/*
 * Dagger factory for the OkHttpClient. get() reads the auth interceptor and OkHttpConfig from
 * their providers, passes them to ModelBaseModule.provideOkHttpClient, and throws a
 * NullPointerException if the module returns null. The static proxy calls the module with
 * arguments given directly, skipping both the providers and the null check.
 */
package com.vallevo.common.model;

import com.vallevo.common.utils.net.YLAuthInterceptor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;

/**
 * Dagger factory of {@link ModelBaseModule#provideOkHttpClient}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class OkHttpClientModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final ModelBaseModule module;

  private final Provider<YLAuthInterceptor> authInterceptorProvider;

  private final Provider<OkHttpConfig> configProvider;

  /**
   * These null checks are asserts and run only when the VM has assertions enabled; without them a
   * null provider fails later, in get().
   */
  public OkHttpClientModule_ProvideOkHttpClientFactory(ModelBaseModule module, Provider<YLAuthInterceptor> authInterceptorProvider, Provider<OkHttpConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert authInterceptorProvider != null;
    this.authInterceptorProvider = authInterceptorProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public OkHttpClient get() {
    // Providers are read on every call, interceptor first and then config, matching the module
    // method's parameter order.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(authInterceptorProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(ModelBaseModule module, Provider<YLAuthInterceptor> authInterceptorProvider, Provider<OkHttpConfig> configProvider) {
    return new OkHttpClientModule_ProvideOkHttpClientFactory(module, authInterceptorProvider, configProvider);
  }

  /** Proxies {@link ModelBaseModule#provideOkHttpClient}. */
  public static OkHttpClient proxyProvideOkHttpClient(ModelBaseModule instance, YLAuthInterceptor authInterceptor, OkHttpConfig config) {
    return instance.provideOkHttpClient(authInterceptor, config);
  }
}

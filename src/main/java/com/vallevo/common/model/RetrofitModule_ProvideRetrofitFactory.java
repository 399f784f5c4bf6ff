/*
 * Dagger factory for the shared Retrofit. get() pulls the OkHttpClient, Gson and RestApiConfig
 * from their providers, hands them to ModelBaseModule.provideRetrofit, and throws a
 * NullPointerException if the module returns null. Each get() reads all three providers again, so
 * whether client and Gson are shared depends on how those providers are scoped. The static proxy
 * calls the module directly, with no providers and no check.
 */
package com.vallevo.common.model;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.di.RestApiConfig;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

/**
 * Dagger factory of {@link ModelBaseModule#provideRetrofit}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class RetrofitModule_ProvideRetrofitFactory implements Factory<Retrofit> {
  private final ModelBaseModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<RestApiConfig> configProvider;

  /**
   * The null checks are asserts, active only when the VM enables assertions; otherwise a null
   * provider surfaces as an exception in get().
   */
  public RetrofitModule_ProvideRetrofitFactory(ModelBaseModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<RestApiConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public Retrofit get() {
    // Providers are read in parameter order (client, Gson, config), and any of them may build its
    // object at this moment.
    return Preconditions.checkNotNull(
        module.provideRetrofit(okHttpClientProvider.get(), gsonProvider.get(), configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit> create(ModelBaseModule module, Provider<OkHttpClient> okHttpClientProvider, Provider<Gson> gsonProvider, Provider<RestApiConfig> configProvider) {
    return new RetrofitModule_ProvideRetrofitFactory(module, okHttpClientProvider, gsonProvider, configProvider);
  }

  /** Proxies {@link ModelBaseModule#provideRetrofit}. */
  public static Retrofit proxyProvideRetrofit(ModelBaseModule instance, OkHttpClient okHttpClient, Gson gson, RestApiConfig config) {
    return instance.provideRetrofit(okHttpClient, gson, config);
  }
}

/*
 * Dagger factory that supplies SearchApi. Each get() takes a Retrofit from its provider and passes
 * it to the module's provide method, so a new service proxy is built on every call. The static
 * create and proxy methods let other generated code build the factory or call the module directly.
 */
package com.vallevo.livestreaming.model.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class SearchApiModule_ProvideSearchServiceFactory implements Factory<SearchApi> {
  private final SearchApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public SearchApiModule_ProvideSearchServiceFactory(SearchApiModule module,
      Provider<Retrofit> retrofitProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null is stored
    // unchecked.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SearchApi get() {
    // A null from the module throws here with this message instead of being injected.
    return Preconditions.checkNotNull(
        module.provideSearchService(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchApi> create(
      SearchApiModule module, Provider<Retrofit> retrofitProvider) {
    return new SearchApiModule_ProvideSearchServiceFactory(module, retrofitProvider);
  }

  /** Proxies {@link SearchApiModule#provideSearchService(Retrofit)}. */
  public static SearchApi proxyProvideSearchService(
      SearchApiModule instance, Retrofit retrofit) {
    return instance.provideSearchService(retrofit);
  }
}

/*
 * Each get() takes a Retrofit from the provider and passes it to the module's provide method, so
 * every call yields a new MultiMediaApi and nothing is cached.
 */
package com.vallevo.livestreaming.model.multimedia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class MultiMediaApiModule_ProvideMultiMediaApiFactory implements Factory<MultiMediaApi> {
  private final MultiMediaApiModule module;
  private final Provider<Retrofit> retrofitProvider;

  public MultiMediaApiModule_ProvideMultiMediaApiFactory(
      MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {  
    // These checks run only when the JVM enables assertions; otherwise a null argument is stored
    // and fails later in get().
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MultiMediaApi get() {  
    // If the module returns null, this throws a NullPointerException with this message, so null
    // never reaches an injection site.
    return Preconditions.checkNotNull(module.provideMultiMediaApi(retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MultiMediaApi> create(MultiMediaApiModule module, Provider<Retrofit> retrofitProvider) {  
    return new MultiMediaApiModule_ProvideMultiMediaApiFactory(module, retrofitProvider);
  }

  /** Proxies {@link MultiMediaApiModule#provideMultiMediaApi(Retrofit)}. */
  public static MultiMediaApi proxyProvideMultiMediaApi(MultiMediaApiModule instance, Retrofit retrofit) {  
    // Calls the module directly, without the provider lookup or the null check that get()
    // performs.
    return instance.provideMultiMediaApi(retrofit);
  }
}

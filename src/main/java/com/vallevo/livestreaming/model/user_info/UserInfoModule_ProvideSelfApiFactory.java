/*
 * Supplies SelfApi through UserInfoModule.provideSelfApi, fetching Retrofit from the provider anew
 * on each get. A null from the module is turned into a NullPointerException with the message
 * shown. The static proxy calls the module directly with no such check.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserInfoModule_ProvideSelfApiFactory implements Factory<SelfApi> {
  private final UserInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideSelfApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    // Effective only when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public SelfApi get() {
    return Preconditions.checkNotNull(
        module.provideSelfApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelfApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideSelfApiFactory(module, retrofitProvider);
  }

  /** Proxies a call to {@link UserInfoModule#provideSelfApi} */
  public static SelfApi proxyProvideSelfApi(UserInfoModule instance, Retrofit retrofit) {
    return instance.provideSelfApi(retrofit);
  }
}

/*
 * Supplies FriendInfoApi by calling UserInfoModule.provideFriendInfoApi with the Retrofit from its
 * provider on every get. If the module returns null, get throws NullPointerException with the
 * message shown. The static proxy calls the same module method without that null check.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserInfoModule_ProvideFriendInfoApiFactory implements Factory<FriendInfoApi> {
  private final UserInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideFriendInfoApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    // Both null checks are active only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendInfoApi get() {
    return Preconditions.checkNotNull(
        module.provideFriendInfoApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendInfoApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideFriendInfoApiFactory(module, retrofitProvider);
  }

  /** Proxies a call to {@link UserInfoModule#provideFriendInfoApi} */
  public static FriendInfoApi proxyProvideFriendInfoApi(UserInfoModule instance, Retrofit retrofit) {
    return instance.provideFriendInfoApi(retrofit);
  }
}

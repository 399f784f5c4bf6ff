/*
 * Supplies FriendshipApi by asking UserInfoModule.provideFriendshipApi for a new instance on each
 * get, passing the Retrofit its provider yields. A null result becomes a NullPointerException
 * carrying the message shown. proxyProvideFriendshipApi skips that check.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class UserInfoModule_ProvideFriendshipApiFactory implements Factory<FriendshipApi> {
  private final UserInfoModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserInfoModule_ProvideFriendshipApiFactory(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    // These checks hold only with assertions enabled; otherwise a null is kept and fails on first
    // use.
    assert module != null;
    this.module = module;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public FriendshipApi get() {
    return Preconditions.checkNotNull(
        module.provideFriendshipApi(retrofitProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FriendshipApi> create(
      UserInfoModule module, Provider<Retrofit> retrofitProvider) {
    return new UserInfoModule_ProvideFriendshipApiFactory(module, retrofitProvider);
  }

  /** Proxies a call to {@link UserInfoModule#provideFriendshipApi} */
  public static FriendshipApi proxyProvideFriendshipApi(UserInfoModule instance, Retrofit retrofit) {
    return instance.provideFriendshipApi(retrofit);
  }
}

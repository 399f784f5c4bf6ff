/*
 * Builds a new UserRepo on every get, taking one instance from each of four providers in
 * constructor order: UserInfoApi, UserDbAccessor, SelfApi and FriendDbAccessor. create only wraps
 * the providers, so nothing is built until get is called. newUserRepo bypasses the providers and
 * casts its three Object arguments to their real types.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserRepo_Factory implements Factory<UserRepo> {
  private final Provider<UserInfoApi> userInfoApiProvider;

  private final Provider<UserDbAccessor> userDbAccessorProvider;

  private final Provider<SelfApi> selfApiProvider;

  private final Provider<FriendDbAccessor> friendDbAccessorProvider;

  public UserRepo_Factory(
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<SelfApi> selfApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider) {
    // These null checks hold only when assertions are enabled; with them off, a null provider
    // surfaces as a NullPointerException inside get.
    assert userInfoApiProvider != null;
    this.userInfoApiProvider = userInfoApiProvider;
    assert userDbAccessorProvider != null;
    this.userDbAccessorProvider = userDbAccessorProvider;
    assert selfApiProvider != null;
    this.selfApiProvider = selfApiProvider;
    assert friendDbAccessorProvider != null;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
  }

  @Override
  public UserRepo get() {
    return new UserRepo(
        userInfoApiProvider.get(),
        userDbAccessorProvider.get(),
        selfApiProvider.get(),
        friendDbAccessorProvider.get());
  }

  public static Factory<UserRepo> create(
      Provider<UserInfoApi> userInfoApiProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<SelfApi> selfApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider) {
    return new UserRepo_Factory(
        userInfoApiProvider, userDbAccessorProvider, selfApiProvider, friendDbAccessorProvider);
  }

  /** Proxies a call to {@link UserRepo#UserRepo} */
  public static UserRepo newUserRepo(
      UserInfoApi userInfoApi,
      Object userDbAccessor,
      Object selfApi,
      Object friendDbAccessor) {
    // An argument of the wrong type fails here with ClassCastException, not at compile time.
    return new UserRepo(
        userInfoApi, (UserDbAccessor) userDbAccessor, (SelfApi) selfApi, (FriendDbAccessor) friendDbAccessor);
  }
}

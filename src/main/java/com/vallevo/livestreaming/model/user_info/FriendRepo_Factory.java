/*
 * Dagger factory that builds FriendRepo from four providers: the friend API, the friend and user
 * database accessors, and UserRepo. Each get() takes one instance from every provider and
 * constructs a new repo, so caching depends on how those providers are scoped. create() wraps the
 * providers, and newFriendRepo calls the constructor directly.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRepo_Factory implements Factory<FriendRepo> {
  private final Provider<FriendInfoApi> friendInfoApiProvider;
  private final Provider<FriendDbAccessor> friendDbAccessorProvider;
  private final Provider<UserDbAccessor> userDbAccessorProvider;
  private final Provider<UserRepo> userRepoProvider;

  public FriendRepo_Factory(
      Provider<FriendInfoApi> friendInfoApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserRepo> userRepoProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider fails later, when get()
    // calls it.
    assert friendInfoApiProvider != null;
    this.friendInfoApiProvider = friendInfoApiProvider;
    assert friendDbAccessorProvider != null;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
    assert userDbAccessorProvider != null;
    this.userDbAccessorProvider = userDbAccessorProvider;
    assert userRepoProvider != null;
    this.userRepoProvider = userRepoProvider;
  }

  @Override
  public FriendRepo get() {
    // Arguments go in the constructor's order, and each provider is called once per get().
    return new FriendRepo(
        friendInfoApiProvider.get(),
        friendDbAccessorProvider.get(),
        userDbAccessorProvider.get(),
        userRepoProvider.get());
  }

  public static Factory<FriendRepo> create(
      Provider<FriendInfoApi> friendInfoApiProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider,
      Provider<UserDbAccessor> userDbAccessorProvider,
      Provider<UserRepo> userRepoProvider) {
    return new FriendRepo_Factory(
        friendInfoApiProvider,
        friendDbAccessorProvider,
        userDbAccessorProvider,
        userRepoProvider);
  }

  /** Proxies {@link FriendRepo#FriendRepo(FriendInfoApi, FriendDbAccessor, UserDbAccessor, UserRepo)}. */
  public static FriendRepo newFriendRepo(
      Object friendInfoApi, Object friendDbAccessor, Object userDbAccessor, UserRepo userRepo) {
    // Three arguments are typed Object and cast back; passing any other type throws
    // ClassCastException here.
    return new FriendRepo((FriendInfoApi) friendInfoApi, (FriendDbAccessor) friendDbAccessor, (UserDbAccessor) userDbAccessor, userRepo);
  }
}

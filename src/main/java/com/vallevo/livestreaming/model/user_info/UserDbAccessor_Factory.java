/*
 * Builds a new UserDbAccessor on every get call, taking a BriteDatabase and a FriendDbAccessor
 * from its two providers each time. create wraps the providers without resolving them.
 * newUserDbAccessor calls the constructor directly and casts its Object argument to
 * FriendDbAccessor.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;

import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class UserDbAccessor_Factory implements Factory<UserDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  private final Provider<FriendDbAccessor> friendDbAccessorProvider;

  public UserDbAccessor_Factory(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later inside get.
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
    assert friendDbAccessorProvider != null;
    this.friendDbAccessorProvider = friendDbAccessorProvider;
  }

  @Override
  public UserDbAccessor get() {
    return new UserDbAccessor(briteDatabaseProvider.get(), friendDbAccessorProvider.get());
  }

  public static Factory<UserDbAccessor> create(
      Provider<BriteDatabase> briteDatabaseProvider,
      Provider<FriendDbAccessor> friendDbAccessorProvider) {
    return new UserDbAccessor_Factory(briteDatabaseProvider, friendDbAccessorProvider);
  }

  /** Proxies a call to {@link UserDbAccessor#UserDbAccessor} */
  public static UserDbAccessor newUserDbAccessor(
      BriteDatabase briteDatabase, Object friendDbAccessor) {
    // An argument that is not a FriendDbAccessor fails here with ClassCastException.
    return new UserDbAccessor(briteDatabase, (FriendDbAccessor) friendDbAccessor);
  }
}

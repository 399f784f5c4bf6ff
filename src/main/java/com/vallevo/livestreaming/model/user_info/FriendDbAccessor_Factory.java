/*
 * Dagger factory that creates FriendDbAccessor from a provided BriteDatabase. create() builds the
 * factory, and newFriendDbAccessor calls the constructor directly.
 */
package com.vallevo.livestreaming.model.user_info;

import dagger.internal.Factory;

import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class FriendDbAccessor_Factory implements Factory<FriendDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public FriendDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public FriendDbAccessor get() {
    // Each get() builds a new accessor; nothing is cached here.
    return new FriendDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<FriendDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {
    return new FriendDbAccessor_Factory(briteDatabaseProvider);
  }

  /** Proxies {@link FriendDbAccessor#FriendDbAccessor(BriteDatabase)}. */
  public static FriendDbAccessor newFriendDbAccessor(BriteDatabase briteDatabase) {
    return new FriendDbAccessor(briteDatabase);
  }
}

/*
 * Dagger factory that builds a BlockGroupIdDbAccessor from a BriteDatabase provider, reaching the
 * package-private constructor from within the same package.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.internal.Factory;

import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class BlockGroupIdDbAccessor_Factory implements Factory<BlockGroupIdDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;

  public BlockGroupIdDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider) {  
    // Runs only when assertions are enabled; otherwise a null provider surfaces later as a
    // NullPointerException in get.
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
  }

  @Override
  public BlockGroupIdDbAccessor get() {  
    // Each call asks the provider again and returns a new accessor instance.
    return new BlockGroupIdDbAccessor(briteDatabaseProvider.get());
  }

  public static Factory<BlockGroupIdDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider) {  
    return new BlockGroupIdDbAccessor_Factory(briteDatabaseProvider);
  }
  
  /** Proxies {@link BlockGroupIdDbAccessor#BlockGroupIdDbAccessor(BriteDatabase)}. */
  public static BlockGroupIdDbAccessor newBlockGroupIdDbAccessor(BriteDatabase briteDatabase) {
    return new BlockGroupIdDbAccessor(briteDatabase);
  }
}

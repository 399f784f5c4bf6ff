/*
 * Creates a DbOpenHelper with constructor injection followed by members injection. Any @Inject
 * fields or methods of the helper are therefore set only after its constructor has run, so the
 * constructor must not rely on them.
 */
package com.vallevo.livestreaming.model;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a DbOpenHelper from the context provider and runs the members injector on it.
 */
public final class DbOpenHelper_Factory implements Factory<DbOpenHelper> {
  private final MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector;

  private final Provider<Context> contextProvider;

  public DbOpenHelper_Factory(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector, Provider<Context> contextProvider) {
    assert dbOpenHelperMembersInjector != null;
    this.dbOpenHelperMembersInjector = dbOpenHelperMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public DbOpenHelper get() {
    // Each get() constructs a new helper, so sharing one instance needs a scoped provider around
    // this factory. injectMembers returns the same object it was given.
    return MembersInjectors.injectMembers(
        dbOpenHelperMembersInjector, new DbOpenHelper(contextProvider.get()));
  }

  public static Factory<DbOpenHelper> create(
      MembersInjector<DbOpenHelper> dbOpenHelperMembersInjector, Provider<Context> contextProvider) {
    return new DbOpenHelper_Factory(dbOpenHelperMembersInjector, contextProvider);
  }
}

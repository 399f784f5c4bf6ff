/*
 * Dagger factory that builds an EmoticonDbAccessor from three providers. It creates a new accessor
 * on every get() and keeps no cached instance.
 */
package com.vallevo.livestreaming.model.emoticon;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;

import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;

import javax.inject.Provider;

public final class EmoticonDbAccessor_Factory implements Factory<EmoticonDbAccessor> {
  private final Provider<BriteDatabase> briteDatabaseProvider;
  private final Provider<SQLiteOpenHelper> openHelperProvider;
  private final Provider<Gson> gsonProvider;

  public EmoticonDbAccessor_Factory(Provider<BriteDatabase> briteDatabaseProvider, Provider<SQLiteOpenHelper> openHelperProvider, Provider<Gson> gsonProvider) {
    // Checked only when assertions are enabled.
    assert briteDatabaseProvider != null;
    this.briteDatabaseProvider = briteDatabaseProvider;
    assert openHelperProvider != null;
    this.openHelperProvider = openHelperProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override public EmoticonDbAccessor get() {
    // Each call pulls fresh values from all three providers and builds a separate accessor, which
    // runs the constructor's database setup again.
    return new EmoticonDbAccessor(briteDatabaseProvider.get(), openHelperProvider.get(), gsonProvider.get());
  }

  public static Factory<EmoticonDbAccessor> create(Provider<BriteDatabase> briteDatabaseProvider, Provider<SQLiteOpenHelper> openHelperProvider, Provider<Gson> gsonProvider) {
    return new EmoticonDbAccessor_Factory(briteDatabaseProvider, openHelperProvider, gsonProvider);
  }

  /** Proxies a call to {@link EmoticonDbAccessor#EmoticonDbAccessor(BriteDatabase, SQLiteOpenHelper, Gson)}. */
  public static EmoticonDbAccessor newEmoticonDbAccessor(BriteDatabase briteDatabase, SQLiteOpenHelper open, Gson gson) {
    // Builds the accessor directly from the given dependencies, without using any provider.
    return new EmoticonDbAccessor(briteDatabase, open, gson);
  }
}

/*
 * Builds the SQLiteOpenHelper binding from ModelConfigModule. get() first pulls a DbOpenHelper
 * from its provider, hands it to provideSQLiteOpenHelper, and throws if that returns null. create
 * wraps the constructor. The static proxy takes the helper as Object, casts it to DbOpenHelper and
 * skips the null check.
 */
package com.vallevo.livestreaming.model;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ModelConfigModule_ProvideSQLiteOpenHelperFactory implements Factory<SQLiteOpenHelper> {
   private final ModelConfigModule module;
   private final Provider<DbOpenHelper> dbOpenHelperProvider;

   public ModelConfigModule_ProvideSQLiteOpenHelperFactory(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {
      assert module != null;

      this.module = module;

      assert dbOpenHelperProvider != null;

      this.dbOpenHelperProvider = dbOpenHelperProvider;
   }

   @Override
   public SQLiteOpenHelper get() {
      // The helper provider is consulted again on every get call.
      return Preconditions.checkNotNull(this.module.provideSQLiteOpenHelper(this.dbOpenHelperProvider
              .get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<SQLiteOpenHelper> create(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {
      return new ModelConfigModule_ProvideSQLiteOpenHelperFactory(module, dbOpenHelperProvider);
   }

   /**
    * An argument that is not a DbOpenHelper fails with ClassCastException at the cast.
    */
   public static SQLiteOpenHelper proxyProvideSQLiteOpenHelper(ModelConfigModule instance, Object dbOpenHelper) {
      return instance.provideSQLiteOpenHelper((DbOpenHelper) dbOpenHelper);
   }
}

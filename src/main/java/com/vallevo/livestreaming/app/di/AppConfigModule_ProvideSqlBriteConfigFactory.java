/*
 * Supplies a SqlBriteConfig that AppConfigModule builds from a SQLiteOpenHelper. Each get() asks
 * sqLiteOpenHelperProvider for the helper, hands it to provideSqlBriteConfig and throws
 * NullPointerException if the module returns null.
 */
package com.vallevo.livestreaming.app.di;

import android.database.sqlite.SQLiteOpenHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.common.model.SqlBriteConfig;

import javax.inject.Provider;

public final class AppConfigModule_ProvideSqlBriteConfigFactory implements Factory<SqlBriteConfig> {
  private final AppConfigModule module;

  private final Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider;

  public AppConfigModule_ProvideSqlBriteConfigFactory(
      AppConfigModule module, Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    assert module != null;
    this.module = module;
    assert sqLiteOpenHelperProvider != null;
    this.sqLiteOpenHelperProvider = sqLiteOpenHelperProvider;
  }

  @Override
  public SqlBriteConfig get() {
    // The helper is fetched from the provider on every call. Whether successive configs share one
    // helper therefore depends on how that provider is scoped.
    return Preconditions.checkNotNull(
        module.provideSqlBriteConfig(sqLiteOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBriteConfig> create(
      AppConfigModule module, Provider<SQLiteOpenHelper> sqLiteOpenHelperProvider) {
    return new AppConfigModule_ProvideSqlBriteConfigFactory(module, sqLiteOpenHelperProvider);
  }

  /**
   * Static path for callers that already hold a helper; it has no null check.
   */
  public static SqlBriteConfig proxyProvideSqlBriteConfig(
      AppConfigModule instance, SQLiteOpenHelper sqLiteOpenHelper) {
    return instance.provideSqlBriteConfig(sqLiteOpenHelper);
  }
}

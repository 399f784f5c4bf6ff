/*
 * Dagger factory for the BriteDatabase. get() reads the SqlBriteConfig provider, passes the config
 * to ModelBaseModule.provideBriteDatabase, and throws a NullPointerException if the module returns
 * null. The static proxy calls the module with a config given directly.
 */
package com.vallevo.common.model;

import com.squareup.sqlbrite.BriteDatabase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of {@link ModelBaseModule#provideBriteDatabase}: each get() asks the module again; the component
 * wraps it in DoubleCheck to keep one instance.
 */
public final class SqlBriteModule_ProvideBriteDatabaseFactory implements Factory<BriteDatabase> {
  private final ModelBaseModule module;

  private final Provider<SqlBriteConfig> configProvider;

  /**
   * The null checks are asserts, which run only when assertions are enabled in the VM.
   */
  public SqlBriteModule_ProvideBriteDatabaseFactory(ModelBaseModule module, Provider<SqlBriteConfig> configProvider) {
    assert module != null;
    this.module = module;
    assert configProvider != null;
    this.configProvider = configProvider;
  }

  @Override
  public BriteDatabase get() {
    // Each call asks the module for a new BriteDatabase around the config's open helper.
    return Preconditions.checkNotNull(
        module.provideBriteDatabase(configProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<BriteDatabase> create(ModelBaseModule module, Provider<SqlBriteConfig> configProvider) {
    return new SqlBriteModule_ProvideBriteDatabaseFactory(module, configProvider);
  }

  /** Proxies {@link ModelBaseModule#provideBriteDatabase}. */
  public static BriteDatabase proxyProvideBriteDatabase(ModelBaseModule instance, SqlBriteConfig config) {
    return instance.provideBriteDatabase(config);
  }
}

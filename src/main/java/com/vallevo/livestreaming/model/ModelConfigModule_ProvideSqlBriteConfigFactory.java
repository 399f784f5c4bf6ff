/*
 * Hands a SqlBriteConfig to the dependency graph by asking the module for one on each get call,
 * passing it whatever DbOpenHelper the provider returns at that moment.
 */
package com.vallevo.livestreaming.model;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.common.model.SqlBriteConfig;

import javax.inject.Provider;

public final class ModelConfigModule_ProvideSqlBriteConfigFactory implements Factory<SqlBriteConfig> {
  private final ModelConfigModule module;

  private final Provider<DbOpenHelper> dbOpenHelperProvider;

  /**
   * The asserts only run when assertions are enabled, so without them a null argument is not
   * caught here and only fails later, inside get.
   */
  public ModelConfigModule_ProvideSqlBriteConfigFactory(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {  
    assert module != null;
    this.module = module;
    assert dbOpenHelperProvider != null;
    this.dbOpenHelperProvider = dbOpenHelperProvider;
  }

  @Override
  public SqlBriteConfig get() {  
    // If the module returns null, checkNotNull throws a NullPointerException with this message, so
    // callers never receive a null config.
    return Preconditions.checkNotNull(
        module.provideSqlBriteConfig(dbOpenHelperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SqlBriteConfig> create(ModelConfigModule module, Provider<DbOpenHelper> dbOpenHelperProvider) {  
    return new ModelConfigModule_ProvideSqlBriteConfigFactory(module, dbOpenHelperProvider);
  }
}

/*
 * Supplies an OkHttpConfig to Dagger. get() takes a Context from contextProvider, passes it to
 * AppConfigModule.provideOkHttpConfig and rejects a null result. create() builds the factory, and
 * proxyProvideOkHttpConfig calls the module method directly without the null check.
 */
package com.vallevo.livestreaming.app.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.common.model.OkHttpConfig;

import javax.inject.Provider;

public final class AppConfigModule_ProvideOkHttpConfigFactory implements Factory<OkHttpConfig> {
  private final AppConfigModule module;

  private final Provider<Context> contextProvider;

  public AppConfigModule_ProvideOkHttpConfigFactory(
      AppConfigModule module, Provider<Context> contextProvider) {
    // These asserts run only when Java assertions are enabled. Otherwise a null argument is stored
    // and first fails inside get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public OkHttpConfig get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpConfig(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpConfig> create(
      AppConfigModule module, Provider<Context> contextProvider) {
    return new AppConfigModule_ProvideOkHttpConfigFactory(module, contextProvider);
  }

  public static OkHttpConfig proxyProvideOkHttpConfig(AppConfigModule instance, Context context) {
    return instance.provideOkHttpConfig(context);
  }
}

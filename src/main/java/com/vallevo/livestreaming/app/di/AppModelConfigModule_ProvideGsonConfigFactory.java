/*
 * Supplies the GsonConfig binding by feeding a DateTimeFormatter from nextProvider into
 * GsonModule.provideGson. get() repeats this on each call and rejects a null config.
 */
package com.vallevo.livestreaming.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.common.config.GsonConfig;

import javax.inject.Provider;

import org.threeten.bp.format.DateTimeFormatter;

public final class AppModelConfigModule_ProvideGsonConfigFactory implements Factory<GsonConfig> {
  private final GsonModule module;

  /**
   * Source of the DateTimeFormatter passed as the only argument of provideGson.
   */
  private final Provider<DateTimeFormatter> nextProvider;

  public AppModelConfigModule_ProvideGsonConfigFactory(
      GsonModule module, Provider<DateTimeFormatter> nextProvider) {
    assert module != null;
    this.module = module;
    assert nextProvider != null;
    this.nextProvider = nextProvider;
  }

  @Override
  public GsonConfig get() {
    return Preconditions.checkNotNull(
        module.provideGson(nextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GsonConfig> create(
      GsonModule module, Provider<DateTimeFormatter> nextProvider) {
    return new AppModelConfigModule_ProvideGsonConfigFactory(module, nextProvider);
  }

  /**
   * Static shortcut that calls provideGson with a formatter the caller already has, bypassing the
   * null check in get().
   */
  public static GsonConfig proxyProvideGson(GsonModule instance, DateTimeFormatter next) {
    return instance.provideGson(next);
  }
}

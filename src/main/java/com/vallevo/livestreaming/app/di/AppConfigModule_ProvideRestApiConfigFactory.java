/*
 * Supplies a RestApiConfig from AppConfigModule.provideRestApiConfig. That method takes no inputs,
 * so get() only calls the module and turns a null result into a NullPointerException with the
 * quoted message.
 */
package com.vallevo.livestreaming.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.model.di.RestApiConfig;

public final class AppConfigModule_ProvideRestApiConfigFactory implements Factory<RestApiConfig> {
  private final AppConfigModule module;

  public AppConfigModule_ProvideRestApiConfigFactory(AppConfigModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public RestApiConfig get() {
    return Preconditions.checkNotNull(
        module.provideRestApiConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RestApiConfig> create(AppConfigModule module) {
    return new AppConfigModule_ProvideRestApiConfigFactory(module);
  }

  /**
   * Calls the module directly, so unlike get() a null result passes through unchecked.
   */
  public static RestApiConfig proxyProvideRestApiConfig(AppConfigModule instance) {
    return instance.provideRestApiConfig();
  }
}

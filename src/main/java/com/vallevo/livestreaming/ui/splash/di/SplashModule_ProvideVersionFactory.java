/*
 * Exposes SplashModule.provideVersionName as a String provider; get rejects a null with
 * NullPointerException, while proxyProvideVersion returns the module's value unchecked.
 */
package com.vallevo.livestreaming.ui.splash.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SplashModule_ProvideVersionFactory implements Factory<String> {
  private final SplashModule module;

  public SplashModule_ProvideVersionFactory(SplashModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public String get() {
    // Calls the module on every get; nothing is cached.
    return Preconditions.checkNotNull(
        module.provideVersionName(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(SplashModule module) {
    return new SplashModule_ProvideVersionFactory(module);
  }

  public static String proxyProvideVersion(SplashModule instance) {
    return instance.provideVersionName();
  }
}

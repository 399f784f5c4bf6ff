/*
 * Dagger factory for the Application binding of ApplicationModule. get() goes through
 * provideApplication, which asks the module and throws a NullPointerException with the given
 * message if the result is null; the static proxy asks the module with no check. The constructor's
 * assert rejects a null module only when assertions are enabled.
 */
package com.vallevo.common.app;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link ApplicationModule}的{@code provideApplication()}的实现工厂,
 * 同时是Dagger所使用的。
 */
public final class ApplicationModuleProvideApplicationFactory
    implements Factory<Application> {
  private final ApplicationModule module;

  public ApplicationModuleProvideApplicationFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Application get() {
    return provideApplication();
  }

  public Application provideApplication() {
    return Preconditions.checkNotNull(module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Application> create(ApplicationModule module) {
    return new ApplicationModuleProvideApplicationFactory(module);
  }

  /** 代理. */
  public static Application proxyProvideApplication(ApplicationModule instance) {
    return instance.provideApplication();
  }
}

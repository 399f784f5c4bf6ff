/*
 * Dagger factory for ApplicationModule's Resources binding. Each get() asks the module, which
 * reads the Application's Resources anew, and Preconditions rejects null with a
 * NullPointerException and the given message. The constructor asserts a non-null module only with
 * assertions enabled, and the static proxy skips the null check.
 */
package com.vallevo.common.app;

import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link ApplicationModule}的{@code provideResources()}的实现工厂,
 * 同时是Dagger所使用的。
 */
public final class ApplicationModuleProvideResourcesFactory implements Factory<Resources> {
  private final ApplicationModule module;

  public ApplicationModuleProvideResourcesFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Resources get() {
    return provideResources();
  }

  public Resources provideResources() {
    return Preconditions.checkNotNull(module.provideResources(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Resources> create(ApplicationModule module) {
    return new ApplicationModuleProvideResourcesFactory(module);
  }

  /** 代理. */
  public static Resources proxyProvideResources(ApplicationModule instance) {
    return instance.provideResources();
  }
}

/*
 * Dagger factory for the Context binding, which the module fills with its Application. get() and
 * provideContext both call the module and turn a null result into a NullPointerException carrying
 * the given message, while the static proxy returns the module's value unchecked.
 */
package com.vallevo.common.app;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link ApplicationModule}的{@code provideContext()}的实现工厂,
 * 同时是Dagger所使用的。
 */
public final class ApplicationModuleProvideContextFactory implements Factory<Context> {
  private final ApplicationModule module;

  public ApplicationModuleProvideContextFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Context get() {
    return provideContext();
  }

  public Context provideContext() {
    return Preconditions.checkNotNull(module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(ApplicationModule module) {
    return new ApplicationModuleProvideContextFactory(module);
  }

  /** 代理. */
  public static Context proxyProvideContext(ApplicationModule instance) {
    return instance.provideContext();
  }
}

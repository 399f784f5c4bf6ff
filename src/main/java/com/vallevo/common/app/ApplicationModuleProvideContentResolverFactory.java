/*
 * Dagger factory for ApplicationModule's ContentResolver binding. Each get() calls the module
 * again, so reuse of one resolver comes from the component's singleton scope, not from this class;
 * a null resolver raises a NullPointerException with the given message. create builds the factory,
 * and proxyProvideContentResolver calls the module directly without the null check.
 */
package com.vallevo.common.app;

import android.content.ContentResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link ApplicationModule}的{@code provideContentResolver()}的实现工厂,
 * 同时是Dagger所使用的。
 */
public final class ApplicationModuleProvideContentResolverFactory
    implements Factory<ContentResolver> {
  private final ApplicationModule module;

  public ApplicationModuleProvideContentResolverFactory(ApplicationModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ContentResolver get() {
    return provideContentResolver();
  }

  public ContentResolver provideContentResolver() {
    return Preconditions.checkNotNull(module.provideContentResolver(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ContentResolver> create(ApplicationModule module) {
    return new ApplicationModuleProvideContentResolverFactory(module);
  }

  /** 代理. */
  public static ContentResolver proxyProvideContentResolver(ApplicationModule instance) {
    return instance.provideContentResolver();
  }
}

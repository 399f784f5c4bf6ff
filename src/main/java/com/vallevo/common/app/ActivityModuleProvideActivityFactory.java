/*
 * Dagger factory for the Activity binding: get() delegates to provideActivity, which calls the
 * module and turns a null result into a NullPointerException carrying the given message. create
 * wraps a module in a new factory, while the static proxy calls the module directly and skips the
 * null check.
 */
package com.vallevo.common.app;

import android.app.Activity;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * {@link ActivityModule}的{@code provideActivity()}的实现工厂,
 * 同时是Dagger所使用的。
 */
public final class ActivityModuleProvideActivityFactory
    implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityModuleProvideActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public Activity get() {
    return provideActivity();
  }

  public Activity provideActivity() {
    return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityModuleProvideActivityFactory(module);
  }

  /** 代理. */
  public static Activity proxyProvideActivity(ActivityModule instance) {
    return instance.provideActivity();
  }
}

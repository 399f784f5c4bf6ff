/*
 * Wraps JPushModule as a Factory: each get() asks the module for a fresh JPushInterfaceDelegate
 * and fails with a NullPointerException carrying a fixed message if the module returns null. The
 * static proxy calls the module directly, with no null check.
 */
package com.vallevo.livestreaming.push.jpush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class JPushModule_ProvideJPushInterfaceDelegateFactory implements Factory<JPushInterfaceDelegate> {
  private final JPushModule module;

  public JPushModule_ProvideJPushInterfaceDelegateFactory(JPushModule module) {
    // The assert runs only when assertions are enabled; with them off, a null module fails at the
    // first get() instead.
    assert module != null;
    this.module = module;
  }

  @Override
  public JPushInterfaceDelegate get() {
    return Preconditions.checkNotNull(
        module.provideJPushInterfaceDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<JPushInterfaceDelegate> create(JPushModule module) {
    return new JPushModule_ProvideJPushInterfaceDelegateFactory(module);
  }

  public static JPushInterfaceDelegate proxyProvideJPushInterfaceDelegate(JPushModule instance) {
    return instance.provideJPushInterfaceDelegate();
  }
}

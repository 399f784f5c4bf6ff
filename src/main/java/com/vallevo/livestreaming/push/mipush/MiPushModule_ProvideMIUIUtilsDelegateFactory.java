/*
 * Wraps MiPushModule as a Factory: each get() asks the module for a fresh MIUIUtilsDelegate and
 * rejects a null result with a NullPointerException. The static proxy skips that check.
 */
package com.vallevo.livestreaming.push.mipush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiPushModule_ProvideMIUIUtilsDelegateFactory implements Factory<MIUIUtilsDelegate> {
  private final MiPushModule module;

  public MiPushModule_ProvideMIUIUtilsDelegateFactory(MiPushModule module) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public MIUIUtilsDelegate get() {
    return Preconditions.checkNotNull(
        module.provideMIUIUtilsDelegate(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MIUIUtilsDelegate> create(MiPushModule module) {
    return new MiPushModule_ProvideMIUIUtilsDelegateFactory(module);
  }

  public static MIUIUtilsDelegate proxyProvideMIUIUtilsDelegate(MiPushModule instance) {
    return instance.provideMIUIUtilsDelegate();
  }
}

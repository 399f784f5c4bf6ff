/*
 * Supplies a MiPushClientDelegate from MiPushModule.provideMiPushClientDelegate, which takes no
 * inputs; get() rejects a null result, create wraps a module in a factory, and the static proxy
 * calls the module without that check.
 */
package com.vallevo.livestreaming.push.mipush;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MiPushModule_ProvideMiPushClientDelegateFactory implements Factory<MiPushClientDelegate> {
  private final MiPushModule module;
  public MiPushModule_ProvideMiPushClientDelegateFactory(MiPushModule module) {  
    // The assert runs only when assertions are enabled, so otherwise a null module surfaces later
    // in get().
    assert module != null;
    this.module = module;
  }

  @Override 
  public MiPushClientDelegate get() {  
    return Preconditions.checkNotNull(
        module.provideMiPushClientDelegate(), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MiPushClientDelegate> create(MiPushModule module) {  
    return new MiPushModule_ProvideMiPushClientDelegateFactory(module);
  }

  public static MiPushClientDelegate proxyProvideMiPushClientDelegate(MiPushModule instance) {  
    return instance.provideMiPushClientDelegate();
  }
}

/*
 * Supplies a MiPushBroadcastReceiverRegister to the injection graph by passing the Context from
 * contextProvider to MiPushModule.provideMiPushBroadcastReceiverRegister on each get(). The static
 * create wraps a module and provider in a factory for a component to hold. The static proxy calls
 * the module method directly, without the null check.
 */
package com.vallevo.livestreaming.push.mipush;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class MiPushModule_ProvideMiPushBroadcastReceiverRegisterFactory implements Factory<MiPushBroadcastReceiverRegister> {
  private final MiPushModule module;
  private final Provider<Context> contextProvider;
  public MiPushModule_ProvideMiPushBroadcastReceiverRegisterFactory(MiPushModule module, Provider<Context> contextProvider) {  
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override 
  public MiPushBroadcastReceiverRegister get() {  
    // A null result from the module method fails here with the given message instead of reaching
    // an injection site.
    return Preconditions.checkNotNull(
        module.provideMiPushBroadcastReceiverRegister(contextProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MiPushBroadcastReceiverRegister> create(MiPushModule module, Provider<Context> contextProvider) {  
    return new MiPushModule_ProvideMiPushBroadcastReceiverRegisterFactory(module, contextProvider);
  }

  public static MiPushBroadcastReceiverRegister proxyProvideMiPushBroadcastReceiverRegister(MiPushModule instance, Context context) {  
    return instance.provideMiPushBroadcastReceiverRegister(context);
  }
}

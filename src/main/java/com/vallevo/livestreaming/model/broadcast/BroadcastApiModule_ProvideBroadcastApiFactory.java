/*
 * Dagger Factory that yields a BroadcastApi on each get() by taking a RestAdapter from its
 * provider and calling BroadcastApiModule.provideBroadcastApi; a null result is turned into a
 * NullPointerException.
 */
package com.vallevo.livestreaming.model.broadcast;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class BroadcastApiModule_ProvideBroadcastApiFactory implements Factory<BroadcastApi> {
  private final BroadcastApiModule module;
  private final Provider<RestAdapter> yoloRestAdapterProvider;

  public BroadcastApiModule_ProvideBroadcastApiFactory(BroadcastApiModule module, Provider<RestAdapter> yoloRestAdapterProvider) {  
    // These asserts run only when the JVM has assertions enabled; otherwise null arguments are
    // stored and fail later in get().
    assert module != null;
    this.module = module;
    assert yoloRestAdapterProvider != null;
    this.yoloRestAdapterProvider = yoloRestAdapterProvider;
  }

  @Override
  public BroadcastApi get() {  
    // The RestAdapter provider is consulted on every get(), even though getInstance reuses the
    // delegate from its first call.
    BroadcastApi result = module.provideBroadcastApi(yoloRestAdapterProvider.get());
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<BroadcastApi> create(BroadcastApiModule module, Provider<RestAdapter> yoloRestAdapterProvider) {  
    return new BroadcastApiModule_ProvideBroadcastApiFactory(module, yoloRestAdapterProvider);
  }
}

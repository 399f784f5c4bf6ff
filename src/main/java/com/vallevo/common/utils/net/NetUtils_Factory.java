/*
 * Supplies NetUtils instances for dependency injection. get builds a new NetUtils from the
 * provider's current Context on every call, create wraps a Context provider, and newNetUtils calls
 * the constructor directly.
 */
package com.vallevo.common.utils.net;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NetUtils_Factory implements Factory<NetUtils> {
  private final Provider<Context> contextProvider;

  public NetUtils_Factory(Provider<Context> contextProvider) {
    // This check only runs when JVM assertions are enabled; otherwise a null provider fails later,
    // in get.
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public NetUtils get() {
    return new NetUtils(contextProvider.get());
  }

  public static Factory<NetUtils> create(Provider<Context> contextProvider) {
    return new NetUtils_Factory(contextProvider);
  }

  /** Proxies {@link NetUtils#NetUtils(Context)}. */
  public static NetUtils newNetUtils(Context context) {
    return new NetUtils(context);
  }
}

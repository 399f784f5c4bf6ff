/*
 * Builds EmoticonRepo for Dagger from two Providers. Each get asks both providers again, so
 * whether instances are shared depends on how those dependencies are bound. create wraps the
 * providers, and newEmoticonRepo calls the package-private constructor directly.
 */
package com.vallevo.livestreaming.model.emoticon;

import dagger.internal.Factory;

import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import javax.inject.Provider;

public final class EmoticonRepo_Factory implements Factory<EmoticonRepo> {
  private final Provider<EmoticonDbAccessor> emoticonDbAccessorProvider;
  private final Provider<SelfInfoApi> selfInfoApiProvider;

  public EmoticonRepo_Factory(
      Provider<EmoticonDbAccessor> emoticonDbAccessorProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    // The assert only runs when assertions are enabled. Otherwise a null provider fails later, on
    // the first get.
    assert emoticonDbAccessorProvider != null;
    this.emoticonDbAccessorProvider = emoticonDbAccessorProvider;
    assert selfInfoApiProvider != null;
    this.selfInfoApiProvider = selfInfoApiProvider;
  }

  @Override
  public EmoticonRepo get() {
    return new EmoticonRepo(emoticonDbAccessorProvider.get(), selfInfoApiProvider.get());
  }

  public static Factory<EmoticonRepo> create(
      Provider<EmoticonDbAccessor> emoticonDbAccessorProvider,
      Provider<SelfInfoApi> selfInfoApiProvider) {
    return new EmoticonRepo_Factory(emoticonDbAccessorProvider, selfInfoApiProvider);
  }

  /** Proxies {@link EmoticonRepo#EmoticonRepo} */
  public static EmoticonRepo newEmoticonRepo(
      Object emoticonDbAccessor, SelfInfoApi selfInfoApi) {
    // The accessor comes in as Object and is cast, which throws ClassCastException for any other
    // type.
    return new EmoticonRepo((EmoticonDbAccessor) emoticonDbAccessor, selfInfoApi);
  }
}

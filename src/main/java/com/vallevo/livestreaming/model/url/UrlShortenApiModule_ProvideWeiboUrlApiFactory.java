/*
 * Dagger factory that supplies WeiboUrlApi by taking a Gson from its provider on each get() and
 * passing it to the module. Because the module builds a fresh Retrofit every time, each get() also
 * yields a new client. The static create and proxy methods give generated code direct access.
 */
package com.vallevo.livestreaming.model.url;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class UrlShortenApiModule_ProvideWeiboUrlApiFactory implements Factory<WeiboUrlApi> {
  private final UrlShortenApiModule module;
  private final Provider<Gson> gsonProvider;

  public UrlShortenApiModule_ProvideWeiboUrlApiFactory(
      UrlShortenApiModule module, Provider<Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  @Override
  public WeiboUrlApi get() {
    // A null from the module throws with this message rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideWeiboUrlApi(gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeiboUrlApi> create(
      UrlShortenApiModule module, Provider<Gson> gsonProvider) {
    return new UrlShortenApiModule_ProvideWeiboUrlApiFactory(module, gsonProvider);
  }

  /** Proxies {@link UrlShortenApiModule#provideWeiboUrlApi(Gson)}. */
  public static WeiboUrlApi proxyProvideWeiboUrlApi(UrlShortenApiModule instance, Gson gson) {
    return instance.provideWeiboUrlApi(gson);
  }
}

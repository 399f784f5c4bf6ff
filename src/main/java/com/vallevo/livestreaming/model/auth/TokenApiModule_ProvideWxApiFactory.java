/*
 * Supplies WxApi to the injection graph by taking Gson from its provider and calling
 * TokenApiModule.provideWxApi on every get, failing on a null result. Nothing is cached here, so
 * each get builds a fresh client and Retrofit inside the module.
 */
package com.vallevo.livestreaming.model.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.google.gson.Gson;

import javax.inject.Provider;

public final class TokenApiModule_ProvideWxApiFactory implements Factory<WxApi> {
   private final TokenApiModule module;
   private final Provider<Gson> gsonProvider;

   public TokenApiModule_ProvideWxApiFactory(TokenApiModule module, Provider<Gson> gsonProvider) {
      assert module != null;

      this.module = module;

      assert gsonProvider != null;

      this.gsonProvider = gsonProvider;
   }

   @Override
   public WxApi get() {
      return Preconditions.checkNotNull(this.module.provideWxApi(this.gsonProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<WxApi> create(TokenApiModule module, Provider<Gson> gsonProvider) {
      return new TokenApiModule_ProvideWxApiFactory(module, gsonProvider);
   }

   /**
    * Skips the null check that get applies.
    */
   public static WxApi proxyProvideWxApi(TokenApiModule instance, Gson gson) {
      return instance.provideWxApi(gson);
   }
}

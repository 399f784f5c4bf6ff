/*
 * Feeds TokenApi into the injection graph. get() takes a Retrofit from its provider, passes it to
 * TokenApiModule.provideTokenService, and throws if the result is null. create wraps the
 * constructor, and the static proxy calls the module directly without that check.
 */
package com.vallevo.livestreaming.model.auth;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class TokenApiModule_ProvideTokenServiceFactory implements Factory<TokenApi> {
   private final TokenApiModule module;
   private final Provider<Retrofit> retrofitProvider;

   /**
    * The asserts fire only when the JVM runs with assertions enabled; otherwise a null argument is
    * stored and fails later in get.
    */
   public TokenApiModule_ProvideTokenServiceFactory(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
      assert module != null;

      this.module = module;

      assert retrofitProvider != null;

      this.retrofitProvider = retrofitProvider;
   }

   @Override
   public TokenApi get() {
      return Preconditions.checkNotNull(this.module.provideTokenService(this.retrofitProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
   }

   public static Factory<TokenApi> create(TokenApiModule module, Provider<Retrofit> retrofitProvider) {
      return new TokenApiModule_ProvideTokenServiceFactory(module, retrofitProvider);
   }

   public static TokenApi proxyProvideTokenService(TokenApiModule instance, Retrofit retrofit) {
      return instance.provideTokenService(retrofit);
   }
}

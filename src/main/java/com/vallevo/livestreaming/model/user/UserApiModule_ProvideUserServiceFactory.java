/*
 * Dagger factory that supplies UserApi on each get() call by passing its provider's RestAdapter to
 * UserApiModule.provideUserService.
 */
package com.vallevo.livestreaming.model.user;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class UserApiModule_ProvideUserServiceFactory implements Factory<UserApi> {
  private final UserApiModule module;
  private final Provider<RestAdapter> yoloRestAdapterProvider;

  public UserApiModule_ProvideUserServiceFactory(UserApiModule module, Provider<RestAdapter> yoloRestAdapterProvider) {  
    // These asserts run only when assertions are enabled; otherwise a null argument goes unnoticed
    // until get() is called.
    assert module != null;
    this.module = module;
    assert yoloRestAdapterProvider != null;
    this.yoloRestAdapterProvider = yoloRestAdapterProvider;
  }

  @Override
  public UserApi get() {    
    // The adapter provider is queried on every get, but the module returns the same UserApiImpl
    // each time.
    UserApi result = module.provideUserService(yoloRestAdapterProvider.get());
    // This enforces the non-null contract of a @Provides method that is not marked @Nullable.
    if (result == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return result;
  }

  public static Factory<UserApi> create(UserApiModule module, Provider<RestAdapter> yoloRestAdapterProvider) {
    return new UserApiModule_ProvideUserServiceFactory(module, yoloRestAdapterProvider);
  }
}

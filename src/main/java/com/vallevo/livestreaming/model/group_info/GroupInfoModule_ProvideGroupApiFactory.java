/*
 * Dagger Factory that gets a GroupApi by passing the provided Retrofit to
 * GroupInfoModule.provideGroupApi. get() runs that method on every call and rejects a null result.
 * create builds the factory, and proxyProvideGroupApi calls the module method directly.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * package: com.vallevo.livestreaming.model.group_info
 * describe: GroupApi 构建
 */

public final class GroupInfoModule_ProvideGroupApiFactory implements Factory<GroupApi> {

     private final GroupInfoModule module;
     private final Provider<Retrofit> retrofitProvider;

     public GroupInfoModule_ProvideGroupApiFactory(GroupInfoModule module, Provider<Retrofit> retrofitProvider) {
          // These checks only run when Java assertions are enabled.
          assert module != null;
          this.module = module;
          assert retrofitProvider != null;
          this.retrofitProvider = retrofitProvider;
     }

     @Override
     public GroupApi get() {
          // Throws with this message if the module returns null, so callers never receive a null
          // GroupApi.
          return Preconditions.checkNotNull(
                  module.provideGroupApi(retrofitProvider.get()),
                  "Cannot return null from a non-@Nullable @Provides method");
     }

     public static Factory<GroupApi> create(GroupInfoModule module, Provider<Retrofit> retrofitProvider) {
          return new GroupInfoModule_ProvideGroupApiFactory(module, retrofitProvider);
     }

     /**
      * Proxies {@link GroupInfoModule#provideGroupApi(Retrofit)}.
      */
     public static GroupApi proxyProvideGroupApi(GroupInfoModule module, Retrofit retrofit) {
          // Unlike get(), this passes the module's return value through without a null check.
          return module.provideGroupApi(retrofit);
     }
}

/*
 * Supplies GroupInfoApi instances for dependency injection. Each get call asks GroupInfoModule to
 * build an API from a Retrofit taken through its provider. The null check turns a null module
 * result into an exception instead of handing null to the caller.
 */
package com.vallevo.livestreaming.model.group_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class GroupInfoModule_ProvideGroupInfoApiFactory implements Factory<GroupInfoApi> {
    private final GroupInfoModule module;
    private final Provider<Retrofit> retrofitProvider;

    public GroupInfoModule_ProvideGroupInfoApiFactory(GroupInfoModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public GroupInfoApi get() {
        // The Retrofit is fetched from its provider on every call, and nothing is cached here, so
        // any reuse depends on that provider's scoping.
        return Preconditions.checkNotNull(
                module.provideGroupInfoApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupInfoApi> create(GroupInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new GroupInfoModule_ProvideGroupInfoApiFactory(module, retrofitProvider);
    }

    public static GroupInfoApi proxyProvideGroupInfoApi(GroupInfoModule instance, Retrofit retrofit) {
        return instance.provideGroupInfoApi(retrofit);
    }
}

package com.vallevo.livestreaming.model.blacklists;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BlacklistsApiModule_ProvideBlacklistsApiFactory
        implements Factory<BlacklistsApi> {

    private final BlacklistsApiModule module;
    private final Provider<Retrofit> retrofitProvider;

    public BlacklistsApiModule_ProvideBlacklistsApiFactory(
            BlacklistsApiModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BlacklistsApi get() {
        return Preconditions.checkNotNull(
                module.provideBlacklistsApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BlacklistsApi> create(
            BlacklistsApiModule module, Provider<Retrofit> retrofitProvider) {
        return new BlacklistsApiModule_ProvideBlacklistsApiFactory(module, retrofitProvider);
    }

    /** Proxies {@link BlacklistsApiModule#provideBlacklistsApi(Retrofit)}. */
    public static BlacklistsApi proxyProvideBlacklistsApi(
            BlacklistsApiModule instance, Retrofit retrofit) {
        return instance.provideBlacklistsApi(retrofit);
    }
}

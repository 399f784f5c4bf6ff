/*
 * Dagger factory for CreateLiveApi. Every get() fetches Retrofit from retrofitProvider and calls
 * provideCreateLiveApi, caching no instance. create() is a static wrapper around the constructor.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BcInfoModule_ProvideCreateLiveApiFactory implements Factory<CreateLiveApi> {
    private final BcInfoModule module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * The assertions are active only when enabled on the JVM; otherwise null values pass through.
     */
    public BcInfoModule_ProvideCreateLiveApiFactory(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CreateLiveApi get() {
        // A null from provideCreateLiveApi becomes a NullPointerException with this message.
        return Preconditions.checkNotNull(
                module.provideCreateLiveApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CreateLiveApi> create(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new BcInfoModule_ProvideCreateLiveApiFactory(module, retrofitProvider);
    }

    /**
     * This calls the module method straight through, with no null check.
     */
    public static CreateLiveApi proxyProvideCreateLiveApi(BcInfoModule module, Retrofit retrofit) {
        return module.provideCreateLiveApi(retrofit);
    }
}

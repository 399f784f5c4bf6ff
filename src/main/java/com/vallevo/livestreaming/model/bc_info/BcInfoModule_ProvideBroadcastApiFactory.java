/*
 * Dagger factory for BroadcastApi. get() pulls Retrofit from its provider on every call and passes
 * it to provideBroadcastApi, so repeated calls repeat the module call. The static create() builds
 * the factory.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BcInfoModule_ProvideBroadcastApiFactory implements Factory<BroadcastApi> {
    private final BcInfoModule module;

    private final Provider<Retrofit> retrofitProvider;

    /**
     * Null arguments are caught here only when the JVM runs with assertions enabled.
     */
    public BcInfoModule_ProvideBroadcastApiFactory(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BroadcastApi get() {
        // If the module returns null, this throws NullPointerException carrying the message below.
        return Preconditions.checkNotNull(
                module.provideBroadcastApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BroadcastApi> create(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new BcInfoModule_ProvideBroadcastApiFactory(module, retrofitProvider);
    }

    /**
     * This calls the module method directly and returns its result unchecked.
     */
    public static BroadcastApi proxyProvideBroadcastApi(BcInfoModule module, Retrofit retrofit) {
        return module.provideBroadcastApi(retrofit);
    }
}

/*
 * Dagger factory that supplies BcInfoApi by passing the Retrofit from retrofitProvider to
 * BcInfoModule.provideBcInfoApi. get() resolves Retrofit and calls the module on every call, with
 * no caching.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

public final class BcInfoModule_ProvideBcInfoApiFactory implements Factory<BcInfoApi> {
    private final BcInfoModule module;

    private final Provider<Retrofit> retrofitProvider;

    public BcInfoModule_ProvideBcInfoApiFactory(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM enables assertions.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public BcInfoApi get() {
        // A null from the module throws NullPointerException with this message instead of being
        // injected.
        return Preconditions.checkNotNull(
                module.provideBcInfoApi(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<BcInfoApi> create(BcInfoModule module, Provider<Retrofit> retrofitProvider) {
        return new BcInfoModule_ProvideBcInfoApiFactory(module, retrofitProvider);
    }

    /**
     * This calls the module directly, so it skips the null check that get() applies.
     */
    public static BcInfoApi proxyProvideBcInfoApi(BcInfoModule module, Retrofit retrofit) {
        return module.provideBcInfoApi(retrofit);
    }
}

/*
 * Supplies CommonApi to the dependency graph. get() asks the Retrofit provider for an instance on
 * every call and passes it to the module's provideCommonService, rejecting a null result. The
 * static helpers either wrap a module and provider in a new factory or call the module directly.
 */
package com.vallevo.livestreaming.model.common;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

import javax.inject.Provider;

/**
 * Factory that builds CommonApi from the module and a Retrofit provider.
 */
public final class CommonApiModule_ProvideCommonServiceFactory implements Factory<CommonApi> {
    private final CommonApiModule module;

    private final Provider<Retrofit> retrofitProvider;

    public CommonApiModule_ProvideCommonServiceFactory(CommonApiModule module, Provider<Retrofit> retrofitProvider) {
        // These asserts run only when the JVM enables assertions; otherwise a null argument is
        // stored and the first get() throws NullPointerException.
        assert module != null;
        this.module = module;
        assert retrofitProvider != null;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public CommonApi get() {
        // A null from the module throws NullPointerException with this message instead of reaching
        // the injection site. The provider is asked again on each get(), so whether the same
        // Retrofit comes back depends on that provider.
        return Preconditions.checkNotNull(
                module.provideCommonService(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<CommonApi> create(CommonApiModule module, Provider<Retrofit> retrofitProvider) {
        return new CommonApiModule_ProvideCommonServiceFactory(module, retrofitProvider);
    }

    /**
     * Unlike get(), this path does no null check and takes a Retrofit the caller already holds.
     */
    public static CommonApi proxyProvideCommonService(CommonApiModule module, Retrofit retrofit) {
        return module.provideCommonService(retrofit);
    }
}

/*
 * Lets Dagger obtain a DiscovryApi on demand. get() takes a RestAdapter from its provider, passes
 * it to DiscoveryApiModule.provideBroadcastApi and rejects a null result. create() builds the
 * factory from the module and the provider it needs.
 */
package com.vallevo.livestreaming.model.discovery;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class DiscoveryApiModule_ProvideBroadcastApiFactory implements Factory<DiscovryApi> {
    private final DiscoveryApiModule module;
    private final Provider<RestAdapter> yoloRestAdapterProvider;

    public DiscoveryApiModule_ProvideBroadcastApiFactory(DiscoveryApiModule module,
            Provider<RestAdapter> yoloRestAdapterProvider) {
        // These asserts run only when the JVM has assertions enabled. Without that, null arguments
        // are stored and fail later, inside get().
        assert module != null;
        this.module = module;
        assert yoloRestAdapterProvider != null;
        this.yoloRestAdapterProvider = yoloRestAdapterProvider;
    }

    @Override
    public DiscovryApi get() {
        DiscovryApi provided = module.provideBroadcastApi(yoloRestAdapterProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    public static Factory<DiscovryApi> create(DiscoveryApiModule module,
            Provider<RestAdapter> yoloRestAdapterProvider) {
        return new DiscoveryApiModule_ProvideBroadcastApiFactory(module, yoloRestAdapterProvider);
    }
}

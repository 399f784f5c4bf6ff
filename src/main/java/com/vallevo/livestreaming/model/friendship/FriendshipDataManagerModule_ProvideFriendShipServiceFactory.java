/*
 * Lets Dagger obtain a FriendshipDataManager. get() asks each of its five providers for a value,
 * in the order the module method takes them. It then calls
 * FriendshipDataManagerModule.provideFriendShipService and rejects a null result.
 */
package com.vallevo.livestreaming.model.friendship;

import android.content.Context;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.user.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit.RestAdapter;

public final class FriendshipDataManagerModule_ProvideFriendShipServiceFactory implements Factory<FriendshipDataManager> {
    private final FriendshipDataManagerModule module;
    private final Provider<RestAdapter> yoloRestAdapterProvider;
    private final Provider<com.g.a.c.StorIOSQLite> storIOSQLiteProvider;
    private final Provider<Context> contextProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<UserApi> userApiProvider;

    public FriendshipDataManagerModule_ProvideFriendShipServiceFactory(
            FriendshipDataManagerModule module,
            Provider<RestAdapter> yoloRestAdapterProvider,
            Provider<com.g.a.c.StorIOSQLite> storIOSQLiteProvider,
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<UserApi> userApiProvider
    ) {
        // Assertions are checked only when the JVM runs with them enabled. Without that, a null
        // module or provider is stored and surfaces as a NullPointerException on the first get().
        assert module != null;
        this.module = module;
        assert yoloRestAdapterProvider != null;
        this.yoloRestAdapterProvider = yoloRestAdapterProvider;
        assert storIOSQLiteProvider != null;
        this.storIOSQLiteProvider = storIOSQLiteProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert userApiProvider != null;
        this.userApiProvider = userApiProvider;
    }

    @Override
    public FriendshipDataManager get() {
        // Every get() calls every provider again, so dependencies are fetched afresh each time the
        // manager is requested. The module decides which instance is returned.
        FriendshipDataManager provided = module.provideFriendShipService(yoloRestAdapterProvider.get(), storIOSQLiteProvider.get(), contextProvider.get(), gsonProvider.get(), userApiProvider.get());
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return provided;
    }

    /**
     * Static builder for this factory. It takes the same arguments as the constructor and adds no
     * checks of its own.
     */
    public static Factory<FriendshipDataManager> create(
            FriendshipDataManagerModule module,
            Provider<RestAdapter> yoloRestAdapterProvider,
            Provider<com.g.a.c.StorIOSQLite> storIOSQLiteProvider,
            Provider<Context> contextProvider,
            Provider<Gson> gsonProvider,
            Provider<UserApi> userApiProvider
    ) {
        return new FriendshipDataManagerModule_ProvideFriendShipServiceFactory(module, yoloRestAdapterProvider, storIOSQLiteProvider, contextProvider, gsonProvider, userApiProvider);
    }
}

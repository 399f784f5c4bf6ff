/*
 * Dagger factory that builds a new BroadcastRepo on every get(), pulling BcInfoApi from its
 * provider each time.
 */
package com.vallevo.livestreaming.model.bc_info;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BroadcastRepo_Factory implements Factory<BroadcastRepo> {
    private final Provider<BcInfoApi> broadcastApiProvider;

    public BroadcastRepo_Factory(Provider<BcInfoApi> broadcastApiProvider) {
        assert broadcastApiProvider != null;
        this.broadcastApiProvider = broadcastApiProvider;
    }

    @Override
    public BroadcastRepo get() {
        return new BroadcastRepo(broadcastApiProvider.get());
    }

    public static Factory<BroadcastRepo> create(Provider<BcInfoApi> broadcastApiProvider) {
        return new BroadcastRepo_Factory(broadcastApiProvider);
    }

    /**
     * Takes an Object and casts it, so anything that is not a BcInfoApi throws ClassCastException
     * here.
     */
    public static BroadcastRepo newBroadcastRepo(Object broadcastApi) {
        return new BroadcastRepo((BcInfoApi) broadcastApi);
    }
}

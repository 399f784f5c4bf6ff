/*
 * Dagger factory that builds IdUploadPresenter from four providers and a members injector. Each
 * get call asks every provider for a value and passes the values to the constructor in the order
 * bus, multiMediaApi, selfInfoApi, context. It then runs member injection on the new instance
 * before returning it.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.Context;

import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class IdUploadPresenter_Factory implements Factory<IdUploadPresenter> {
    private final MembersInjector<IdUploadPresenter> presenterProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<MultiMediaApi> multiMediaApiProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<Context> contextProvider;

    public IdUploadPresenter_Factory(
            MembersInjector<IdUploadPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<MultiMediaApi> multiMediaApiProvider,
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<Context> contextProvider) {
        // These asserts run only when assertions are enabled at runtime; otherwise a null provider
        // is stored and the first get throws a NullPointerException when it calls it.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert multiMediaApiProvider != null;
        this.multiMediaApiProvider = multiMediaApiProvider;
        assert selfInfoApiProvider != null;
        this.selfInfoApiProvider = selfInfoApiProvider;
        assert contextProvider != null;
        this.contextProvider = contextProvider;
    }

    /**
     * No instance is cached here, so two calls return two separate presenters, each built from
     * whatever the providers return at that moment.
     */
    @Override
    public IdUploadPresenter get() {
        return MembersInjectors.injectMembers(
                presenterProvider,
                new IdUploadPresenter(
                        busProvider.get(),
                        multiMediaApiProvider.get(),
                        selfInfoApiProvider.get(),
                        contextProvider.get()));
    }

    /**
     * Static entry point that forwards its arguments unchanged to the constructor and returns the
     * result typed as Factory.
     */
    public static Factory<IdUploadPresenter> create(
            MembersInjector<IdUploadPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<MultiMediaApi> multiMediaApiProvider,
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<Context> contextProvider) {
        return new IdUploadPresenter_Factory(
                presenterProvider, busProvider, multiMediaApiProvider, selfInfoApiProvider, contextProvider);
    }
}

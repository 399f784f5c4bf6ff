/*
 * Dagger factory that builds UserVerifyPresenter. get asks each of the four providers for a value
 * and passes the values to the constructor in the order bus, gson, selfInfoApi, userRepo. It then
 * runs member injection on the new instance before returning it.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;

import org.greenrobot.eventbus.EventBus;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class UserVerifyPresenter_Factory implements Factory<UserVerifyPresenter> {
    private final MembersInjector<UserVerifyPresenter> presenterProvider;
    private final Provider<EventBus> busProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<UserRepo> userRepoProvider;

    public UserVerifyPresenter_Factory(
            MembersInjector<UserVerifyPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<Gson> gsonProvider,
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider) {
        // Null checks happen only when assertions are enabled; without them a null provider is
        // kept and throws at the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
        assert selfInfoApiProvider != null;
        this.selfInfoApiProvider = selfInfoApiProvider;
        assert userRepoProvider != null;
        this.userRepoProvider = userRepoProvider;
    }

    /**
     * Nothing is cached, so every call yields a new presenter built from whatever the providers
     * return at that moment.
     */
    @Override
    public UserVerifyPresenter get() {
        return MembersInjectors.injectMembers(
                presenterProvider,
                new UserVerifyPresenter(
                        busProvider.get(), gsonProvider.get(), selfInfoApiProvider.get(), userRepoProvider.get()));
    }

    /**
     * Static factory method that adds no checks of its own beyond the constructor's asserts.
     */
    public static Factory<UserVerifyPresenter> create(
            MembersInjector<UserVerifyPresenter> presenterProvider,
            Provider<EventBus> busProvider,
            Provider<Gson> gsonProvider,
            Provider<SelfInfoApi> selfInfoApiProvider,
            Provider<UserRepo> userRepoProvider) {
        return new UserVerifyPresenter_Factory(
                presenterProvider, busProvider, gsonProvider, selfInfoApiProvider, userRepoProvider);
    }
}

/*
 * Dagger factory for BonusHistoryPresenter: it keeps one Provider per constructor argument plus a
 * MembersInjector, and it builds a new presenter on every get() and then runs member injection on
 * it.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.google.gson.Gson;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class BonusHistoryPresenterFactory implements Factory<BonusHistoryPresenter> {

    /**
     * Holds the MembersInjector that is run on each presenter after the constructor.
     */
    private final MembersInjector<BonusHistoryPresenter> presenterProvider;
    private final Provider<org.greenrobot.eventbus.EventBus> busProvider;
    private final Provider<SelfInfoApi> selfInfoApiProvider;
    private final Provider<FriendRepo> friendRepoProvider;
    private final Provider<Gson> gsonProvider;

    /**
     * The asserts check for null only when Java assertions are enabled; otherwise null providers
     * are stored as given.
     */
    public BonusHistoryPresenterFactory(MembersInjector<BonusHistoryPresenter> presenterProvider, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<Gson> gsonProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
        assert busProvider != null;
        this.busProvider = busProvider;
        assert selfInfoApiProvider != null;
        this.selfInfoApiProvider = selfInfoApiProvider;
        assert friendRepoProvider != null;
        this.friendRepoProvider = friendRepoProvider;
        assert gsonProvider != null;
        this.gsonProvider = gsonProvider;
    }

    @Override public BonusHistoryPresenter get() {
        return create();
    }

    public BonusHistoryPresenter create() {
        // Each provider's get() is called once per presenter. Arguments are taken in constructor
        // order: bus, selfInfoApi, friendRepo, gson.
        return MembersInjectors.injectMembers(presenterProvider, new BonusHistoryPresenter(busProvider.get(), selfInfoApiProvider.get(), friendRepoProvider.get(), gsonProvider.get()));
    }

    /**
     * Static entry point, told apart from the no-argument create() by its parameters; it only
     * wraps the providers and does not build a presenter yet.
     */
    public static Factory<BonusHistoryPresenter> create(MembersInjector<BonusHistoryPresenter> presenterProvider, Provider<EventBus> busProvider, Provider<SelfInfoApi> selfInfoApiProvider, Provider<FriendRepo> friendRepoProvider, Provider<Gson> gsonProvider) {
        return new BonusHistoryPresenterFactory(presenterProvider, busProvider, selfInfoApiProvider, friendRepoProvider, gsonProvider);
    }
}

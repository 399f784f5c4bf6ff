/*
 * Supplies the mvp BonusHistoryPresenter on demand: get() asks presenterProvider for the concrete
 * presenter, passes it through BonusHistoryModule.providePresenter and rejects a null result.
 */
package com.vallevo.livestreaming.ui.bonushistory.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter;

import javax.inject.Provider;

public final class BonusHistoryModule_ProvidePresenterFactory implements Factory<BonusHistoryPresenter> {

    private final BonusHistoryModule module;

    private final Provider<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter> presenterProvider;

    public BonusHistoryModule_ProvidePresenterFactory(BonusHistoryModule module, Provider<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter> presenterProvider) {

        // assert only runs when assertions are enabled; otherwise a null module or provider is
        // stored and fails later inside get().
        assert module != null;
        this.module = module;

        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    @Override
    public BonusHistoryPresenter get() {

        // A null from providePresenter throws with this message instead of reaching the caller.
        return Preconditions.checkNotNull(
                module.providePresenter(presenterProvider.get()), "Cannot return null from a non-@Nullable @Provides method");

    }

    public static Factory<BonusHistoryPresenter> create(BonusHistoryModule module, Provider<com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter> presenterProvider) {

        return new BonusHistoryModule_ProvidePresenterFactory(module, presenterProvider);
    }

    /**
     * Calls the module directly with a given implementation, skipping the provider and the null
     * check done in get().
     */
    public static BonusHistoryPresenter proxyProvidePresenter(BonusHistoryModule instance, com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter impl) {
        return instance.providePresenter(impl);
    }
}

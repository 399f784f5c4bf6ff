/*
 * Binds the mvp BonusHistoryPresenter interface to its concrete presenter class by returning the
 * injected implementation unchanged.
 */
package com.vallevo.livestreaming.ui.bonushistory.di;

import dagger.Module;
import dagger.Provides;

import com.vallevo.livestreaming.ui.bonushistory.mvp.BonusHistoryPresenter;

@Module
public class BonusHistoryModule {

    @Provides
    BonusHistoryPresenter providePresenter(com.vallevo.livestreaming.ui.bonushistory.BonusHistoryPresenter presenterImpl){
        return presenterImpl;
    }
}

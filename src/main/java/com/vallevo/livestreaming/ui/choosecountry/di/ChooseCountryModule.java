/*
 * Binds ChooseCountryPresenter to a new ChooseCountryPresenterImpl built around the EventBus that
 * the application graph supplies.
 */
package com.vallevo.livestreaming.ui.choosecountry.di;

import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryPresenterImpl;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter;

import org.greenrobot.eventbus.EventBus;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseCountryModule {

    @Provides
    ChooseCountryPresenter providePresenter(EventBus bus) {
        return new ChooseCountryPresenterImpl(bus);
    }

}

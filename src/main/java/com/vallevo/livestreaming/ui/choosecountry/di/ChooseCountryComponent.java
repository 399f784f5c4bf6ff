/*
 * Defines the activity-scoped Dagger graph for choosing a country. It takes shared objects from
 * ApplicationComponent, adds the presenter binding from ChooseCountryModule, and fills the
 * activity, the fragment and the presenter implementation.
 */
package com.vallevo.livestreaming.ui.choosecountry.di;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryActivity;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryFragment;
import com.vallevo.livestreaming.ui.choosecountry.ChooseCountryPresenterImpl;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter;

import dagger.Component;

@Component(modules = {ChooseCountryModule.class}, dependencies = ApplicationComponent.class)
@ActivityScope
public interface ChooseCountryComponent {

    void inject(ChooseCountryActivity activity);

    void inject(ChooseCountryFragment fragment);

    void inject(ChooseCountryPresenterImpl presenter);

    // Each call builds a new presenter, because the binding carries no scope.
    ChooseCountryPresenter getPresenter();
}

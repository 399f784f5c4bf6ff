/*
 * Presenter contract for the country list; loadCountries is expected to end with
 * ChooseCountryView.showCountries.
 */
package com.vallevo.livestreaming.ui.choosecountry.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface ChooseCountryPresenter extends MvpPresenter<ChooseCountryView> {

    void loadCountries();
}

/*
 * Builds the country list from a string-array resource and passes it to the attached view in one
 * step. The bus is handed to the base presenter through getBus.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import android.support.annotation.NonNull;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryView;
import com.vallevo.livestreaming.ui.login.Country;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ChooseCountryPresenterImpl extends BasePresenter<ChooseCountryView>
        implements com.vallevo.livestreaming.ui.choosecountry.mvp.ChooseCountryPresenter {

    EventBus eventBus;

    @Inject
    public ChooseCountryPresenterImpl(EventBus eventBus) {
        this.eventBus = eventBus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadCountries() {
        List<Country> countries = new ArrayList<>();
        String[] codeNameMap = ValleVoApp.getContext().getResources().getStringArray(R.array.CountryCodes);
        for (int i = 0; i < codeNameMap.length; i++) {
            // Each entry is split on commas and used only if it has exactly three parts: "x,y,z"
            // becomes Country("z", "+x", "y"), while "x,y" or "x,y,z,w" is skipped; the list keeps
            // the resource's order.
            String[] item = codeNameMap[i].split(",");
            if (item.length == 3)
                countries.add(new Country(item[2], "+" + item[0], item[1]));
        }
        // With no attached view, the loaded list is dropped rather than kept for later.
        if (isViewAttached()) {
            getView().showCountries(countries);
        }
    }
}

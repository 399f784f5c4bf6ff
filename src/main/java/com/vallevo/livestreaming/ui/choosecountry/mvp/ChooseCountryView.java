/*
 * View contract for the country chooser: progress handling from ProgressView plus one call that
 * delivers the loaded list.
 */
package com.vallevo.livestreaming.ui.choosecountry.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.ui.login.Country;

import java.util.List;

public interface ChooseCountryView extends ProgressView {

    void showCountries(List<Country> countries);
}

/*
 * Callback that the adapter invokes with the country of a tapped row.
 */
package com.vallevo.livestreaming.ui.choosecountry;

import com.vallevo.livestreaming.ui.login.Country;

public interface CountrySelectListener {

    void onCountrySelected(Country country);
}

package com.vallevo.common.utils.locale;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.Locale;

/**
 * Country of the device locale and look-ups by international dial code such as "+86".
 */
public final class ComponentInitializer {

    private ComponentInitializer() {
        // no instance
    }

    /**
     * Dial code of the device locale's country, e.g. "+86"; "+86" when the locale names none.
     */
    public static String getCurrentDialCode() {
        String region = Locale.getDefault().getCountry();
        // getCountryCodeForRegion gives 0 for an unknown region, so an unknown region and a
        // missing one both fall back to 86.
        int code = TextUtils.isEmpty(region) ? 0
                : PhoneNumberUtil.getInstance().getCountryCodeForRegion(region);
        return "+" + (code == 0 ? 86 : code);
    }

    /**
     * ISO region of the dial code, e.g. "CN" for "+86".
     */
    public static String getCountryIso(String dialCode) {
        try {
            // Accepts "+86", "86" or " +86 "; a null dialCode throws NullPointerException, which
            // is not caught.
            int code = Integer.parseInt(dialCode.replace("+", "").trim());
            // An unknown code also gives "ZZ", the same as unparsable input.
            return PhoneNumberUtil.getInstance().getRegionCodeForCountryCode(code);
        } catch (NumberFormatException e) {
            return "ZZ";
        }
    }

    /**
     * Country name of the dial code in the device language.
     */
    public static String getCountryName(String dialCode) {
        return new Locale("", getCountryIso(dialCode)).getDisplayCountry();
    }
}

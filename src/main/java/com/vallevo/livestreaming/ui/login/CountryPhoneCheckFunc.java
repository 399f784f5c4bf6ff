/*
 * Combining function that returns the fragment's isPhoneValid answer for a Country as the first
 * argument and a phone CharSequence as the second; other argument types fail the casts.
 */
package com.vallevo.livestreaming.ui.login;

final class CountryPhoneCheckFunc implements rx.functions.Func2 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private CountryPhoneCheckFunc(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func2 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new CountryPhoneCheckFunc(fragment);
    }

    @Override public Object call(Object a1, Object a2) {
        return fragment.isPhoneValid(
                ((Country) a1),
                ((CharSequence) a2));
    }
}

/*
 * Subscriber action that turns each emitted Void event into a call to the fragment's
 * onChooseCountryClick; the cast only checks the type, because a Void value can only be null.
 */
package com.vallevo.livestreaming.ui.login;

final class ChooseCountryClickAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private ChooseCountryClickAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new ChooseCountryClickAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onChooseCountryClick(((Void) p1));
    }
}

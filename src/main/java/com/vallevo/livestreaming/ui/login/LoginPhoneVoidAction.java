/*
 * RxJava action for a Void stream that calls LoginWithPhoneCheckPhoneFragment.onCountryClick on
 * each emission, passing the value through; a Void value can only be null.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class LoginPhoneVoidAction implements Action1<Void> {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneVoidAction(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneVoidAction(fragment);
    }

    @Override
    public void call(Void aVoid) {
        fragment.onCountryClick(aVoid);
    }
}

/*
 * Subscriber action that casts each emitted value to Integer and calls the fragment's onPhoneDone
 * with it; instances come from the static create factory.
 */
package com.vallevo.livestreaming.ui.login;

final class PhoneDoneAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private PhoneDoneAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new PhoneDoneAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onPhoneDone(((Integer) p1));
    }
}

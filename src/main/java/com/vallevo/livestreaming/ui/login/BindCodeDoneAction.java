/*
 * Rx subscriber action bound to one LoginWithPhoneCheckVerifyCodeFragment and built through the
 * static create factory.
 */
package com.vallevo.livestreaming.ui.login;

/**
 * Casts each emitted value to Integer and forwards it to onBindCodeDone.
 */
final class BindCodeDoneAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private BindCodeDoneAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new BindCodeDoneAction(fragment);
    }

    @Override public void call(Object p1) {
        // A value that is not an Integer fails with ClassCastException before the fragment is
        // called.
        fragment.onBindCodeDone(((Integer) p1));
    }
}

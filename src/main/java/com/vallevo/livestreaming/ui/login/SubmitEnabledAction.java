/*
 * Passes each emitted Boolean to the fragment's setSubmitEnabled; emitting anything other than a
 * Boolean fails the cast with ClassCastException before the setter runs.
 */
package com.vallevo.livestreaming.ui.login;

final class SubmitEnabledAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private SubmitEnabledAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new SubmitEnabledAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.setSubmitEnabled(((Boolean) p1));
    }
}

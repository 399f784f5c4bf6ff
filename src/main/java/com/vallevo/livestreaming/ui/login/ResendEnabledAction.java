/*
 * Feeds each emitted Boolean into the fragment's setResendEnabled, so a boolean stream drives that
 * setter directly; a non-Boolean value fails the cast.
 */
package com.vallevo.livestreaming.ui.login;

final class ResendEnabledAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private ResendEnabledAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new ResendEnabledAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.setResendEnabled(((Boolean) p1));
    }
}

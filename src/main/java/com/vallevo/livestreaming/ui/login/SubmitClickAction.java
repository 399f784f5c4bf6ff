/*
 * Converts each event of a Void stream into a call to the fragment's onSubmitClick; the Void cast
 * never fails on null, the only value such a stream can carry.
 */
package com.vallevo.livestreaming.ui.login;

final class SubmitClickAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private SubmitClickAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new SubmitClickAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onSubmitClick(((Void) p1));
    }
}

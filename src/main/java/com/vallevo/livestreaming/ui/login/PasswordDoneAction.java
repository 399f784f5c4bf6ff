/*
 * Passes each Integer emitted by the stream it subscribes to into the fragment's onPasswordDone; a
 * value of another type fails the cast with ClassCastException.
 */
package com.vallevo.livestreaming.ui.login;

final class PasswordDoneAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private PasswordDoneAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new PasswordDoneAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onPasswordDone(((Integer) p1));
    }
}

/*
 * Forwards each Integer emitted by the stream it subscribes to into the fragment's onCodeDone; any
 * other type fails the cast with ClassCastException.
 */
package com.vallevo.livestreaming.ui.login;

final class CodeDoneAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private CodeDoneAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new CodeDoneAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onCodeDone(((Integer) p1));
    }
}

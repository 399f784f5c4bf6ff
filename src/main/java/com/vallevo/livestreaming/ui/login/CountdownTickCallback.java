package com.vallevo.livestreaming.ui.login;

/**
 * Adapts an Rx Action1 to the fragment: each emitted value is cast to Integer and passed to
 * onCodeDone; any other type throws ClassCastException.
 */
final class CountdownTickCallback implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private CountdownTickCallback(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new CountdownTickCallback(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onCodeDone(((Integer) p1));
    }
}

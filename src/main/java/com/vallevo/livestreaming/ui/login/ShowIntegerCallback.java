package com.vallevo.livestreaming.ui.login;

/**
 * Casts each emitted value to Integer and forwards it to onBindCodeDone, whatever the class
 * name suggests.
 */
final class ShowIntegerCallback implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private ShowIntegerCallback(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new ShowIntegerCallback(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onBindCodeDone(((Integer) p1));
    }
}

/*
 * Four-argument combining function that returns the fragment's isFormValid result for a Country
 * followed by three CharSequence inputs; the values must arrive in that order, or the casts fail
 * with ClassCastException.
 */
package com.vallevo.livestreaming.ui.login;

final class SignupFunc implements rx.functions.Func4 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private SignupFunc(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Func4 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new SignupFunc(fragment);
    }

    @Override public Object call(Object a1, Object a2, Object a3, Object a4) {
        return fragment.isFormValid(
                ((Country) a1),
                ((CharSequence) a2),
                ((CharSequence) a3),
                ((CharSequence) a4));
    }
}

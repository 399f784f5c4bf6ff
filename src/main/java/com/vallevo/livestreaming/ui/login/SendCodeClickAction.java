/*
 * Turns each event from a Void stream into a call to the fragment's onSendCodeClick; since Void
 * has no instances, the value passed along can only be null.
 */
package com.vallevo.livestreaming.ui.login;

final class SendCodeClickAction implements rx.functions.Action1 {
    private final LoginWithPhoneCheckVerifyCodeFragment fragment;

    private SendCodeClickAction(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static rx.functions.Action1 create(LoginWithPhoneCheckVerifyCodeFragment fragment) {
        return new SendCodeClickAction(fragment);
    }

    @Override public void call(Object p1) {
        fragment.onSendCodeClick(((Void) p1));
    }
}

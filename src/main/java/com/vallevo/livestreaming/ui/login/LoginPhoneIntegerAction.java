/*
 * RxJava action that passes each emitted Integer, named as an IME action id, to
 * LoginWithPhoneCheckPhoneFragment.onImeAction; the value stays boxed, so a null emission reaches
 * the fragment as null.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class LoginPhoneIntegerAction implements Action1<Integer> {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneIntegerAction(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Integer> create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneIntegerAction(fragment);
    }

    @Override
    public void call(Integer actionId) {
        fragment.onImeAction(actionId);
    }
}

/*
 * RxJava action that forwards each emitted CharSequence to
 * LoginWithPhoneCheckPhoneFragment.onPhoneChanged without converting it to a String, so the
 * fragment receives the same object the stream emitted.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class LoginPhoneTextAction implements Action1<CharSequence> {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneTextAction(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<CharSequence> create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneTextAction(fragment);
    }

    @Override
    public void call(CharSequence charSequence) {
        fragment.onPhoneChanged(charSequence);
    }
}

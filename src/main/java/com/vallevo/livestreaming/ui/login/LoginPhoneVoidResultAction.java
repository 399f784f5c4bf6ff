/*
 * RxJava action for a Void stream that calls LoginWithPhoneCheckPhoneFragment.onNextClick on each
 * emission, passing the emitted value through, which for Void is always null.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class LoginPhoneVoidResultAction implements Action1<Void> {

    private final LoginWithPhoneCheckPhoneFragment fragment;

    private LoginPhoneVoidResultAction(LoginWithPhoneCheckPhoneFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1<Void> create(LoginWithPhoneCheckPhoneFragment fragment) {
        return new LoginPhoneVoidResultAction(fragment);
    }

    @Override
    public void call(Void aVoid) {
        fragment.onNextClick(aVoid);
    }
}

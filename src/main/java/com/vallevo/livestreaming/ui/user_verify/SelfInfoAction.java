/*
 * RxJava success callback for UserVerifyFragment: each emitted item is cast to Self and handed to
 * updatePhoneStatus, with the fragment held from create onward.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class SelfInfoAction implements Action1 {
    private final UserVerifyFragment fragment;

    private SelfInfoAction(UserVerifyFragment fragment) {
        this.fragment = fragment;
    }

    public static Action1 create(UserVerifyFragment fragment) {
        return new SelfInfoAction(fragment);
    }

    @Override
    public void call(Object self) {
        fragment.updatePhoneStatus((Self) self);
    }
}

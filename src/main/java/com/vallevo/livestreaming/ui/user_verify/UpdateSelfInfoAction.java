/*
 * RxJava success callback for the phone-binding request in setIdNumber: the returned Self is cast
 * and passed to updateSelfCredential, which stores it in the app and then notifies an attached
 * view.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class UpdateSelfInfoAction implements Action1 {
    private final VerifyPhonePresenter presenter;

    private UpdateSelfInfoAction(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VerifyPhonePresenter presenter) {
        return new UpdateSelfInfoAction(presenter);
    }

    @Override
    public void call(Object self) {
        presenter.updateSelfCredential((Self) self);
    }
}

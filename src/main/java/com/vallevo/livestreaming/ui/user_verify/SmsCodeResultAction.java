/*
 * RxJava success callback used by VerifyPhonePresenter.setName: the BooleanResult from the SMS
 * code request is cast and passed to onSmsCodeResult, which either shows an error message or
 * clears errors.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.BooleanResult;

import rx.functions.Action1;

final class SmsCodeResultAction implements Action1 {
    private final VerifyPhonePresenter presenter;

    private SmsCodeResultAction(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VerifyPhonePresenter presenter) {
        return new SmsCodeResultAction(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onSmsCodeResult((BooleanResult) result);
    }
}

/*
 * Result handler for the SMS code request: each BooleanResult is cast and passed to
 * onSmsCodeResult, where a null result is treated the same as an unsuccessful one.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.BooleanResult;

final class SmsCodeResultCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private SmsCodeResultCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new SmsCodeResultCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onSmsCodeResult(((BooleanResult) p1));
    }
}

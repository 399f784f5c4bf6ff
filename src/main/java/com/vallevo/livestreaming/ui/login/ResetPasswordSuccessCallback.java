/*
 * Success handler for the reset-password subscription: each emitted Self goes to
 * onResetPasswordSuccess, where it is handed to the app's loginSuccess before an attached view is
 * notified.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

final class ResetPasswordSuccessCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private ResetPasswordSuccessCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new ResetPasswordSuccessCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onResetPasswordSuccess(((Self) p1));
    }
}

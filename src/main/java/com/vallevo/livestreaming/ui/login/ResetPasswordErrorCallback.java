/*
 * Error handler for the reset-password subscription: the failure goes to onResetPasswordError,
 * which sets an attached view's loading state and then passes the error to NetErrorProcessor.
 */
package com.vallevo.livestreaming.ui.login;

final class ResetPasswordErrorCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private ResetPasswordErrorCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new ResetPasswordErrorCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onResetPasswordError(((Throwable) p1));
    }
}

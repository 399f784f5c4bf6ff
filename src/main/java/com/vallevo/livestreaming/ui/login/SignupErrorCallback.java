/*
 * Error handler for the signup subscription that forwards the Throwable to onSignupError, which
 * updates an attached view's loading state and hands the error to NetErrorProcessor.
 */
package com.vallevo.livestreaming.ui.login;

final class SignupErrorCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private SignupErrorCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new SignupErrorCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onSignupError(((Throwable) p1));
    }
}

package com.vallevo.livestreaming.ui.login;

/**
 * Error handler for the bind-phone subscription that forwards the failure to
 * LoginWithPhonePresenter.onBindPhoneError, which adjusts an attached view's loading state and
 * passes the error to the shared network error processor.
 */
final class BindPhoneErrorCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private BindPhoneErrorCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new BindPhoneErrorCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onBindPhoneError(((Throwable) p1));
    }
}

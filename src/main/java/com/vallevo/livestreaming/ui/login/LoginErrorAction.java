/*
 * RxJava error callback that hands each Throwable to LoginWithPasswordPresenter.showLoginError;
 * submitNewPassword uses it as the onError action of its login subscription.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class LoginErrorAction implements Action1<Throwable> {

    private final LoginWithPasswordPresenter presenter;

    private LoginErrorAction(LoginWithPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(LoginWithPasswordPresenter presenter) {
        return new LoginErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showLoginError(throwable);
    }
}

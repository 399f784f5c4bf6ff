/*
 * RxJava onNext action of the password login subscription; each Self goes to
 * LoginWithPasswordPresenter.showLoginResult, and because it is subscribed after observeOn it runs
 * on the main thread.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class LoginResultAction implements Action1<Self> {

    private final LoginWithPasswordPresenter presenter;

    private LoginResultAction(LoginWithPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Self> create(LoginWithPasswordPresenter presenter) {
        return new LoginResultAction(presenter);
    }

    @Override
    public void call(Self self) {
        presenter.showLoginResult(self);
    }
}

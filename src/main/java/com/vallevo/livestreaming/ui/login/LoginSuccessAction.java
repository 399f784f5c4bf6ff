/*
 * Passes each Self to LoginWithPasswordPresenter.onLoginSuccess; attached with doOnNext before
 * observeOn, it runs on the emitting thread rather than the main-thread scheduler, and before
 * LoginResultAction sees that Self.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

import rx.functions.Action1;

final class LoginSuccessAction implements Action1<Self> {

    private final LoginWithPasswordPresenter presenter;

    private LoginSuccessAction(LoginWithPasswordPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Self> create(LoginWithPasswordPresenter presenter) {
        return new LoginSuccessAction(presenter);
    }

    @Override
    public void call(Self self) {
        presenter.onLoginSuccess(self);
    }
}

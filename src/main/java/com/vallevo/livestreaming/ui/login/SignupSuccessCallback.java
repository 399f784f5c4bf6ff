/*
 * Success handler for the signup subscription: each emitted Self goes to onSignupSuccess, which
 * marks the user logged in through the app singleton and then notifies an attached view.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

final class SignupSuccessCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private SignupSuccessCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new SignupSuccessCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onSignupSuccess(((Self) p1));
    }
}

/*
 * Result handler for the phone-bound check: each UserExistenceResult goes to
 * onUserExistenceResult, which gives its exist and has_password flags to the view if one is
 * attached.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;

final class UserExistenceCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private UserExistenceCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new UserExistenceCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onUserExistenceResult(((UserExistenceResult) p1));
    }
}

/*
 * Success handler for the bind-phone subscription: each emitted Self goes to
 * LoginWithPhonePresenter.onBindPhoneSuccess, which updates the stored credential and then tells
 * an attached view that binding succeeded.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

final class BindPhoneSuccessCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private BindPhoneSuccessCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new BindPhoneSuccessCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onBindPhoneSuccess(((Self) p1));
    }
}

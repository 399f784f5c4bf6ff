/*
 * RxJava success callback for the isPhoneBind lookup started in setEmail: each UserExistenceResult
 * is cast and handed to onUserExistence, which turns its exist and has_password flags into field
 * enablement.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;

import rx.functions.Action1;

final class UserExistenceAction implements Action1 {
    private final VerifyPhonePresenter presenter;

    private UserExistenceAction(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VerifyPhonePresenter presenter) {
        return new UserExistenceAction(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onUserExistence((UserExistenceResult) result);
    }
}

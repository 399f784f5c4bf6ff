/*
 * RxJava onNext action for the phone-bind lookup; each UserExistenceResult goes to
 * PhoneCheckPresenter.showPhoneBindResult, which, with a view attached, enables fields from its
 * exist and has_password flags.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;

import rx.functions.Action1;

final class PhoneExistAction implements Action1<UserExistenceResult> {

    private final PhoneCheckPresenter presenter;

    private PhoneExistAction(PhoneCheckPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UserExistenceResult> create(PhoneCheckPresenter presenter) {
        return new PhoneExistAction(presenter);
    }

    @Override
    public void call(UserExistenceResult userExistenceResult) {
        presenter.showPhoneBindResult(userExistenceResult);
    }
}

/*
 * RxJava action that passes each Boolean from the register check to
 * PhoneCheckPresenter.showPasswordState, which sets the submit button state on an attached view.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class PasswordStateAction implements Action1<Boolean> {

    private final PhoneCheckPresenter presenter;

    private PasswordStateAction(PhoneCheckPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Boolean> create(PhoneCheckPresenter presenter) {
        return new PasswordStateAction(presenter);
    }

    @Override
    public void call(Boolean integer) {
        presenter.showPasswordState(integer);
    }
}

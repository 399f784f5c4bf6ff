/*
 * RxJava onError action for the phone-bind lookup in PhoneCheckPresenter.checkPhone; each
 * Throwable goes to showPhoneBindError, which shows an empty message and runs the network error
 * processor.
 */
package com.vallevo.livestreaming.ui.login;

import rx.functions.Action1;

final class PhoneCheckErrorAction implements Action1<Throwable> {

    private final PhoneCheckPresenter presenter;

    private PhoneCheckErrorAction(PhoneCheckPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(PhoneCheckPresenter presenter) {
        return new PhoneCheckErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.showPhoneBindError(throwable);
    }
}

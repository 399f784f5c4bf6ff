/*
 * Adapts an RxJava error callback to VerifyPhonePresenter: each emitted item is cast to Throwable
 * and passed to handleBindError, which picks the error to show for a failed phone binding.
 */
package com.vallevo.livestreaming.ui.user_verify;

import rx.functions.Action1;

final class BindPhoneErrorAction implements Action1 {
    private final VerifyPhonePresenter presenter;

    private BindPhoneErrorAction(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VerifyPhonePresenter presenter) {
        return new BindPhoneErrorAction(presenter);
    }

    @Override
    public void call(Object throwable) {
        presenter.handleBindError((Throwable) throwable);
    }
}

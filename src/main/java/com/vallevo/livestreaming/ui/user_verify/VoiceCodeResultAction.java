/*
 * RxJava success callback for the voice code request in setPhone: each item is cast to
 * BooleanResult and passed to onVoiceCodeResult, which shows a failure message or clears errors.
 */
package com.vallevo.livestreaming.ui.user_verify;

import com.vallevo.livestreaming.model.BooleanResult;

import rx.functions.Action1;

final class VoiceCodeResultAction implements Action1 {
    private final VerifyPhonePresenter presenter;

    private VoiceCodeResultAction(VerifyPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(VerifyPhonePresenter presenter) {
        return new VoiceCodeResultAction(presenter);
    }

    @Override
    public void call(Object result) {
        presenter.onVoiceCodeResult((BooleanResult) result);
    }
}

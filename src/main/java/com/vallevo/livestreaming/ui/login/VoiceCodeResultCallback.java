/*
 * Result handler for the voice code request: it casts each value to BooleanResult and hands it to
 * onVoiceCodeResult, which shows the failure string unless the result is non-null and successful.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.BooleanResult;

final class VoiceCodeResultCallback implements rx.functions.Action1 {
    private final LoginWithPhonePresenter presenter;

    private VoiceCodeResultCallback(LoginWithPhonePresenter presenter) {
        this.presenter = presenter;
    }

    public static rx.functions.Action1 create(LoginWithPhonePresenter presenter) {
        return new VoiceCodeResultCallback(presenter);
    }

    @Override public void call(Object p1) {
        presenter.onVoiceCodeResult(((BooleanResult) p1));
    }
}

/*
 * Routes any error from the recording and amplitude chain to VoiceInputView.onRecordError, which
 * passes it to RxUtils.IgnoreErrorProcessor and shows the failure toast.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.functions.Action1;

final class RecordErrorAction implements Action1 {
    private final VoiceInputView target;

    private RecordErrorAction(VoiceInputView target) {
        this.target = target;
    }

    public static Action1 create(VoiceInputView target) {
        return new RecordErrorAction(target);
    }

    @Override
    public void call(Object error) {
        target.onRecordError((Throwable) error);
    }
}

/*
 * Passes the value produced by pollAmplitude to VoiceInputView.onDurationReady, which delivers the
 * recording only when that value is positive and a file exists.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.functions.Action1;

final class DurationAction implements Action1 {
    private final VoiceInputView target;

    private DurationAction(VoiceInputView target) {
        this.target = target;
    }

    public static Action1 create(VoiceInputView target) {
        return new DurationAction(target);
    }

    @Override
    public void call(Object obj) {
        target.onDurationReady((Integer) obj);
    }
}

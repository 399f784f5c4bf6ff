/*
 * Forwards each value from the amplitude stream to VoiceInputView.onAmplitudeSample, casting it to
 * Integer; startRecording creates a new instance for each recording.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.functions.Action1;

final class AmplitudeAction implements Action1 {
    private final VoiceInputView target;

    private AmplitudeAction(VoiceInputView target) {
        this.target = target;
    }

    public static Action1 create(VoiceInputView target) {
        return new AmplitudeAction(target);
    }

    @Override
    public void call(Object amplitude) {
        target.onAmplitudeSample((Integer) amplitude);
    }
}

/*
 * Defers VoiceInputView.pollAmplitude, so stopping the recorder and reading its result happen only
 * when the stop chain is subscribed.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.functions.Func0;

final class AmplitudeCallable implements Func0 {
    private final VoiceInputView target;

    private AmplitudeCallable(VoiceInputView target) {
        this.target = target;
    }

    public static Func0 create(VoiceInputView target) {
        return new AmplitudeCallable(target);
    }

    @Override
    public Object call() {
        return target.pollAmplitude();
    }
}

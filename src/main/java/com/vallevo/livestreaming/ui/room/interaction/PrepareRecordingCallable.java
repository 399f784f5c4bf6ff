/*
 * Starts a recording lazily: once subscribed on the IO scheduler it calls
 * VoiceInputView.beginRecording, whose Observable emits a single true or completes empty.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import rx.Observable;
import rx.functions.Func0;

final class PrepareRecordingCallable implements Func0 {
    private final VoiceInputView target;

    private PrepareRecordingCallable(VoiceInputView target) {
        this.target = target;
    }

    public static Func0 create(VoiceInputView target) {
        return new PrepareRecordingCallable(target);
    }

    @Override
    public Observable call() {
        return target.beginRecording();
    }
}

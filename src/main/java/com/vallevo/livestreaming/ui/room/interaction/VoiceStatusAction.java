/*
 * Feeds each LiveConfig from the room's config stream into VoiceInputView.onAudioStatusChanged,
 * which enables voice input only while the audio chat config equals 1; updates arrive on the main
 * thread.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import com.vallevo.livestreaming.ui.room.live.bus.LiveConfig;

import rx.functions.Action1;

final class VoiceStatusAction implements Action1 {
    private final VoiceInputView target;

    private VoiceStatusAction(VoiceInputView target) {
        this.target = target;
    }

    public static Action1 create(VoiceInputView target) {
        return new VoiceStatusAction(target);
    }

    @Override
    public void call(Object liveConfig) {
        target.onAudioStatusChanged((LiveConfig) liveConfig);
    }
}

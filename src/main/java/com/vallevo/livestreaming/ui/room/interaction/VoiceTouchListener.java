/*
 * Delegates touch events on the press-to-say text to VoiceInputView.handleTouch, which always
 * returns true so the view keeps receiving the rest of the gesture, including up and cancel.
 */
package com.vallevo.livestreaming.ui.room.interaction;

import android.view.MotionEvent;
import android.view.View;

final class VoiceTouchListener implements View.OnTouchListener {
    private final VoiceInputView target;

    private VoiceTouchListener(VoiceInputView target) {
        this.target = target;
    }

    public static View.OnTouchListener create(VoiceInputView target) {
        return new VoiceTouchListener(target);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return target.handleTouch(v, event);
    }
}

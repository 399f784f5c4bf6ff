/*
 * Forwards every touch on the view it is attached to to the fragment's onContainerTouch, and
 * returns the fragment's answer as the consumed flag.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.view.MotionEvent;
import android.view.View;

final class FragmentTouchListener implements View.OnTouchListener {

    private final IMConversationMessagesFragment fragment;

    private FragmentTouchListener(IMConversationMessagesFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnTouchListener create(IMConversationMessagesFragment fragment) {
        return new FragmentTouchListener(fragment);
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Returning true tells Android the touch was consumed, so the view's own touch handling is
        // skipped for that event.
        return fragment.onContainerTouch(view, motionEvent);
    }
}

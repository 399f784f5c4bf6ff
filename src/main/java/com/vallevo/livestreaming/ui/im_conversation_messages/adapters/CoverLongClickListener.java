/*
 * Long-press counterpart of the cover click listener. It forwards the stored broadcast message and
 * the pressed view to onCoverLongClick and returns the delegate's answer, without the VdsAgent
 * call the click listeners make.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;


final class CoverLongClickListener implements View.OnLongClickListener {
    private final LiveDelegate delegate;
    private final BroadcastMessage message;

    private CoverLongClickListener(LiveDelegate delegate, BroadcastMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    public static View.OnLongClickListener create(LiveDelegate delegate, BroadcastMessage message) {
        return new CoverLongClickListener(delegate, message);
    }

    @Override
    public boolean onLongClick(View v) {
        // Returning true tells Android the long press was handled.
        return delegate.onCoverLongClick(message, v);
    }
}

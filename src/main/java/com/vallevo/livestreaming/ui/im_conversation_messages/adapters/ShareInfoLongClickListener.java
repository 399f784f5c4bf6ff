/*
 * Long-press listener for a broadcast message's share info. It forwards the message and the view
 * to onShareInfoLongClick, without a VdsAgent call.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;


final class ShareInfoLongClickListener implements View.OnLongClickListener {
    private final LiveDelegate delegate;
    private final BroadcastMessage message;

    private ShareInfoLongClickListener(LiveDelegate delegate, BroadcastMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    public static View.OnLongClickListener create(LiveDelegate delegate, BroadcastMessage message) {
        return new ShareInfoLongClickListener(delegate, message);
    }

    @Override
    public boolean onLongClick(View v) {
        // The delegate's boolean decides whether Android treats the long press as consumed.
        return delegate.onShareInfoLongClick(message, v);
    }
}

/*
 * Click listener for a broadcast message's share info area. It records the tap with VdsAgent and
 * forwards the stored message and the clicked view to the live delegate's onShareInfoClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;


final class ShareInfoClickListener implements View.OnClickListener {
    private final LiveDelegate delegate;
    private final BroadcastMessage message;

    private ShareInfoClickListener(LiveDelegate delegate, BroadcastMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    public static View.OnClickListener create(LiveDelegate delegate, BroadcastMessage message) {
        // Each call makes a new listener; the message is fixed per listener, so rebinding a view
        // to another message needs a fresh one.
        return new ShareInfoClickListener(delegate, message);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        delegate.onShareInfoClick(message, v);
    }
}

/*
 * Click listener for a broadcast message body. After recording the tap with VdsAgent, it calls the
 * live delegate's onAvatarClick, so a tap here reaches the same delegate method as an avatar tap.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;


final class LiveMessageClickListener implements View.OnClickListener {
    private final LiveDelegate delegate;
    private final BroadcastMessage message;

    private LiveMessageClickListener(LiveDelegate delegate, BroadcastMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    public static View.OnClickListener create(LiveDelegate delegate, BroadcastMessage message) {
        return new LiveMessageClickListener(delegate, message);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Passes the message stored at creation together with the tapped view.
        delegate.onAvatarClick(message, v);
    }
}

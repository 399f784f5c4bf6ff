/*
 * Click listener that carries one message and its delegate. It reports the tap to the VdsAgent
 * hook, then passes the message and the clicked view to the delegate's onAvatarClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;


final class AvatarClickHandler implements View.OnClickListener {
    private final IMMessageDelegate delegate;
    private final BaseMessage message;

    private AvatarClickHandler(IMMessageDelegate delegate, BaseMessage message) {
        this.delegate = delegate;
        this.message = message;
    }

    /**
     * Factory over the private constructor; each call returns a new listener tied to the given
     * message.
     */
    public static View.OnClickListener create(IMMessageDelegate delegate, BaseMessage message) {
        return new AvatarClickHandler(delegate, message);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        // The agent is called first, so the click is recorded even if the delegate throws.
        VdsAgent.onClick(this, v);
        delegate.onAvatarClick(message, v);
    }
}

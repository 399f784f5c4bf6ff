/*
 * Click listener for the send-fail icon. It records the tap with VdsAgent, then passes its stored
 * message and the clicked view to the delegate's onSendFailClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;


final class ResendClickHandler implements View.OnClickListener {
    private final IMMessageDelegate delegate;
    private final BaseMessage message;

    private ResendClickHandler(IMMessageDelegate imMessageDelegate, BaseMessage tipMessage) {
        this.delegate = imMessageDelegate;
        this.message = tipMessage;
    }

    /**
     * Factory over the private constructor; whatever the parameter names say, the first argument
     * is the delegate and the second is the message given to onSendFailClick.
     */
    public static View.OnClickListener create(IMMessageDelegate refresh, BaseMessage tipMessage) {
        return new ResendClickHandler(refresh, tipMessage);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        delegate.onSendFailClick(message, v);
    }
}

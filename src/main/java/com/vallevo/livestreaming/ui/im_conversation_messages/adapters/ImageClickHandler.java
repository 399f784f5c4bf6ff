/*
 * Click listener for a local image message. It records the tap through VdsAgent, then hands the
 * stored image message and the clicked view to the image delegate's onImageClick.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.LocalImageMessage;


final class ImageClickHandler implements View.OnClickListener {
    private final ImageDelegate delegate;
    private final LocalImageMessage message;

    private ImageClickHandler(ImageDelegate imageDelegate, LocalImageMessage imageMessage) {
        this.delegate = imageDelegate;
        this.message = imageMessage;
    }

    /**
     * Static factory over the private constructor; the message stays fixed, so a view rebound to
     * another image needs a new listener.
     */
    public static View.OnClickListener create(ImageDelegate imageDelegate, LocalImageMessage imageMessage) {
        return new ImageClickHandler(imageDelegate, imageMessage);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        delegate.onImageClick(message, v);
    }
}

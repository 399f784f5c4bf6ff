/*
 * Image delegate for messages sent by others, inflating the left-side image layout.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class LeftImageDelegate extends ImageDelegate {

    LeftImageDelegate(ImageDelegate.ImageListener imageListener, boolean canSelect) {
        super(imageListener, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_left_image_message;
    }


    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // The opposite of RightImageDelegate's test, so each message is accepted by exactly one of
        // the two.
        return !ValleVoApp.isMyself(message.getSender().uid());
    }
}

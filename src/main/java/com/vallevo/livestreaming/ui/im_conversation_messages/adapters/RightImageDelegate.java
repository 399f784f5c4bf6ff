/*
 * Image delegate for the user's own messages, using the right-side image layout.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class RightImageDelegate extends ImageDelegate {

    RightImageDelegate(ImageDelegate.ImageListener imageListener, boolean canSelect) {
        super(imageListener, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_right_image_message;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // The opposite of LeftImageDelegate's test, so the user's own messages land here and all
        // others go there.
        return ValleVoApp.isMyself(message.getSender().uid());
    }
}

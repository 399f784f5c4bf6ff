/*
 * Voice message delegate for incoming messages. It uses the left-side voice layout and passes the
 * actions, resources and canSelect flag unchanged to its parent.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class LeftVoiceDelegate extends VoiceDelegate {

    LeftVoiceDelegate(VoiceDelegate.VoiceActions voiceActions, Resources res, boolean canSelect) {
        super(voiceActions, res, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_left_voice_message;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // Accepts a message only when its sender uid is not the current user's; the right-side
        // variant takes the rest.
        return !ValleVoApp.isMyself(message.getSender().uid());
    }
}

/*
 * Voice delegate for the current user's own messages; it inflates the right-side voice layout and
 * forwards its constructor arguments unchanged.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

class RightVoiceDelegate extends VoiceDelegate {

    RightVoiceDelegate(VoiceDelegate.VoiceActions voiceActions, Resources res, boolean canSelect) {
        super(voiceActions, res, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_right_voice_message;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {

        // Accepts only the user's own messages; LeftVoiceDelegate uses the negated test, so the
        // two never both claim a message.
        return ValleVoApp.isMyself(message.getSender().uid());
    }
}

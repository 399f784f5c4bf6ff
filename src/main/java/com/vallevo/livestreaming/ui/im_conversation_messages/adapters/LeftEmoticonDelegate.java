/*
 * Emoticon delegate for messages from other users, using the left-side emoticon layout; the
 * right-side delegate takes the user's own messages with the opposite test.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.google.gson.Gson;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import tv.evrovel.im.core.ChatRepository;

class LeftEmoticonDelegate extends EmoticonDelegate {

    LeftEmoticonDelegate(EmoticonDelegate.EmoticonListener emoticonListener, boolean canSelect, ChatRepository chatRepository, Gson gson) {
        // The parent takes its arguments in a different order, with canSelect moved from second to
        // last.
        super(emoticonListener, chatRepository, gson, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_left_emoticon_message;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // True when the sender's uid is not the current user's; RightEmoticonDelegate returns the
        // opposite, so the pair splits messages between them.
        return !ValleVoApp.isMyself(message.getSender().uid());
    }
}

/*
 * Emoticon delegate for the current user's own messages, drawn with the right-side emoticon
 * layout.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import com.google.gson.Gson;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BaseMessage;

import tv.evrovel.im.core.ChatRepository;

class RightEmoticonDelegate extends EmoticonDelegate {

    RightEmoticonDelegate(EmoticonDelegate.EmoticonListener emoticonListener, boolean canSelect, ChatRepository chatRepository, Gson gson) {
        // Reorders the arguments for the parent constructor, which takes canSelect last.
        super(emoticonListener, chatRepository, gson, canSelect);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ui_im_right_emoticon_message;
    }

    @Override
    protected boolean acceptsMessage(BaseMessage message) {
        // True only when the sender uid is the current user's, the inverse of
        // LeftEmoticonDelegate.
        return ValleVoApp.isMyself(message.getSender().uid());
    }
}

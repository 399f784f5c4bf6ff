package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

import org.c.a.u;

public final class FriendAcceptedMessage extends ChatMessage {

    /**
     * The text always comes from one resource string. Only the id changes between messages.
     */
    public static FriendAcceptedMessage create(Resources res, long messageId) {
        String text = res.getString(R.string.chat_message_friend_request_accepted);
        return new FriendAcceptedMessage(text, messageId, u.a());
    }

    private FriendAcceptedMessage(CharSequence text, long messageId, u timeStamp) {
        super(messageId, text, timeStamp);
    }

}

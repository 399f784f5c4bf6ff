/*
 * Builds the chat line shown when a friend request is accepted, taking its text from a string
 * resource and stamping it with the current time.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

import org.threeten.bp.ZonedDateTime;

public final class FriendAcceptedMessage extends ChatMessage {

    public static FriendAcceptedMessage create(Resources res, long messageId) {
        String text = res.getString(R.string.chat_message_friend_request_accepted);
        return new FriendAcceptedMessage(text, messageId, ZonedDateTime.now());
    }

    /**
     * Private, so instances come only from create.
     */
    private FriendAcceptedMessage(CharSequence text, long messageId, ZonedDateTime timeStamp) {
        super(messageId, text, timeStamp);
    }

}

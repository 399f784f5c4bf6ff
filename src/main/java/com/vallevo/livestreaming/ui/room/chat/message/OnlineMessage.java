/*
 * Chat message saying a user came online. create formats the nickname into a string resource,
 * keeps the uid and stamps the current time; the private constructor leaves create as the only way
 * to build one.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

public final class OnlineMessage extends ChatMessage {
    private OnlineMessage(CharSequence text, long uid, org.threeten.bp.ZonedDateTime time) {
        super(uid, text, time);
    }

    public static OnlineMessage create(Resources resources, long uid, String nickName) {
        String text = String.format(resources.getString(R.string.chat_message_public_live_online_formatter), nickName);
        return new OnlineMessage(text, uid, org.threeten.bp.ZonedDateTime.now());
    }
}

/*
 * Creates a friend-request chat line whose text starts with an inline icon, followed by the
 * sender's name and a localized suffix.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ImageSpan;

import com.vallevo.livestreaming.R;

import org.threeten.bp.ZonedDateTime;

public final class FriendRequestMessage extends ChatMessage {

    public static FriendRequestMessage create(Context context, long messageId, String senderName) {

        SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
        // Two spaces: the first is drawn as the icon by the span set below, and the second keeps
        // the icon apart from the name. For sender "Ann" the text is two spaces, "Ann", then the
        // suffix, with the icon over index 0.
        stringBuilder.append("  ");
        stringBuilder.append(senderName);
        stringBuilder.append(context.getString(R.string.chat_friendrequest_message_suffix));

        // add some flag text as placeholder for image span
        ImageSpan span = new ImageSpan(context, R.drawable.iv_chat_friendrequest);
        stringBuilder.setSpan(span, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new FriendRequestMessage(messageId, stringBuilder, ZonedDateTime.now());
    }

    private FriendRequestMessage(long messageId, CharSequence text, ZonedDateTime timeStamp) {
        super(messageId, text, timeStamp);
    }


}

/*
 * Builds the chat line naming the luckiest user of a lucky-money snatch, storing the user id as
 * the message uid.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

import org.threeten.bp.ZonedDateTime;

public final class LuckiestMessage extends ChatMessage {

    public static final String CROWN_EMOJI = "\uD83D\uDC51"; // 皇冠的emoji code

    public static LuckiestMessage create(Resources res, long userId, String nickname) {
        String template = res.getString(R.string.snatch_lucky_money_luckiest_formatter);
        // The template is filled with the nickname and CROWN_EMOJI is appended afterwards, so it
        // always ends the text.
        String text = String.format(template, nickname) + CROWN_EMOJI;

        return new LuckiestMessage(text, userId, ZonedDateTime.now());
    }

    private LuckiestMessage(CharSequence text, long userId, ZonedDateTime timeStamp) {
        super(userId, text, timeStamp);
    }

}

/*
 * Builds the chat line announcing that a user snatched lucky money, with the amount part
 * highlighted in yellow and the user id as uid.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.vallevo.livestreaming.R;

import org.threeten.bp.ZonedDateTime;

public final class SnatchMoneyMessage extends ChatMessage {

    public static SnatchMoneyMessage create(Resources res, long userId, String nickname, int amountCent) {
        String text1 = String.format(res.getString(R.string.snatch_lucky_money_prefix_formatter), nickname);
        // Cents become units before formatting: 1234 gives 12.34 as the float argument.
        String text2 = String.format(res.getString(R.string.snatch_lucky_money_suffix_formatter), amountCent/100.0f);

        Spannable spannable = new SpannableString(text1 + text2);
        // The span starts where text2 begins and stops one short of the end, so the final
        // character keeps the base color: with a text1 of 5 characters and a text2 of 6, it covers
        // indices 5 to 9.
        spannable.setSpan(new ForegroundColorSpan(res.getColor(R.color.yolo_yellow)),
                text1.length(), spannable.length()-1,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return new SnatchMoneyMessage(spannable, userId, ZonedDateTime.now());
    }

    private SnatchMoneyMessage(CharSequence text, long userId, ZonedDateTime timeStamp) {
        super(userId, text, timeStamp);
    }
}

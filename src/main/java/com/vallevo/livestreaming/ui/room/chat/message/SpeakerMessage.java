/*
 * Chat text item that shows a speaker label followed by the message, colored as two spans. Both
 * factories format the speaker with chat_message_speaker_formatter, append the message text, and
 * color the label yellow and the rest white. They differ only in whether the time is now or
 * supplied by the caller.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import com.vallevo.livestreaming.R;

public final class SpeakerMessage extends ChatMessage {

    private SpeakerMessage(CharSequence text, long uid, org.threeten.bp.ZonedDateTime time) {
        super(uid, text, time);
    }

    public static SpeakerMessage create(Resources resources, long uid, String speaker, String messageText) {

        String formattedSpeaker = String.format(resources.getString(R.string.chat_message_speaker_formatter), speaker);

        Spannable text = new SpannableString(formattedSpeaker + messageText);
        // The yellow span covers the label: for a 5-character formatted label and a 3-character
        // message, it spans indexes 0 to 5.
        text.setSpan(new ForegroundColorSpan(resources.getColor(R.color.yolo_yellow)), 0, formattedSpeaker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // The white span runs from the end of the label to the end of the text, which is 5 to 8 in
        // the same example. EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the
        // span.
        text.setSpan(new ForegroundColorSpan(Color.WHITE), formattedSpeaker.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpeakerMessage(text, uid, org.threeten.bp.ZonedDateTime.now());
    }

    /**
     * Same construction as the other factory, except the caller supplies the time in place of now.
     */
    public static SpeakerMessage create(Resources resources, long uid, String speaker, String messageText, org.threeten.bp.ZonedDateTime time){
        String formattedSpeaker = String.format(resources.getString(R.string.chat_message_speaker_formatter), speaker);

        Spannable text = new SpannableString(formattedSpeaker + messageText);
        text.setSpan(new ForegroundColorSpan(resources.getColor(R.color.yolo_yellow)), 0, formattedSpeaker.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        text.setSpan(new ForegroundColorSpan(Color.WHITE), formattedSpeaker.length(), text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return new SpeakerMessage(text, uid, time);
    }

}

/*
 * Chat item whose text is the speaker name inserted into the snatch_screen_shot_formatter string,
 * stamped with the current time.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import android.content.res.Resources;

import com.vallevo.livestreaming.R;

public final class ScreenshotMessage extends ChatMessage {


    /**
     * Private, so create is the only way to build one.
     */
    private ScreenshotMessage(CharSequence text, long uid, org.threeten.bp.ZonedDateTime time) {
        super(uid, text, time);
    }

    public static ScreenshotMessage create(Resources resources, long uid, String speaker) {
        String formattedSpeaker = String.format(resources.getString(R.string.snatch_screen_shot_formatter), speaker);

        return new ScreenshotMessage(formattedSpeaker, uid, org.threeten.bp.ZonedDateTime.now());
    }
}

/*
 * Text-only chat message with uid -1 and the current time, built only through create.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import org.threeten.bp.ZonedDateTime;

public final class PlainTextMessage  extends ChatMessage {

    private PlainTextMessage(CharSequence text) {
        super(-1, text, ZonedDateTime.now());
    }

    public static PlainTextMessage create(String text) {
        return new PlainTextMessage(text);
    }

}

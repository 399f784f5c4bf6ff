/*
 * Text-only chat message whose uid is fixed at -1; create stamps it with the current time and is
 * the only way to build one.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

import org.threeten.bp.ZonedDateTime;

/**
 * SimpleTextMessage
 */

public final class SimpleTextMessage  extends ChatMessage {

    private SimpleTextMessage(CharSequence text, ZonedDateTime timeStamp) {
        super(-1, text, timeStamp);
    }

    public static SimpleTextMessage create(String text) {
        return new SimpleTextMessage(text, ZonedDateTime.now());
    }

}

/*
 * Chat item for a warning with no sender: the uid is fixed to -1 and the time is the moment of
 * creation.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

public final class WarningMessage extends ChatMessage {

    public static WarningMessage create(String message) {
        return new WarningMessage(message, org.threeten.bp.ZonedDateTime.now());
    }

    private WarningMessage(CharSequence text, org.threeten.bp.ZonedDateTime time) {
        super(-1, text, time);
    }

}

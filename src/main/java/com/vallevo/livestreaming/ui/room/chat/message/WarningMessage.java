package com.vallevo.livestreaming.ui.room.chat.message;

/**
 * Has no sender, so the uid is always -1.
 */
public final class WarningMessage extends ChatMessage {

    public static WarningMessage create(String message) {
        return new WarningMessage(message, org.c.a.u.a());
    }

    private WarningMessage(CharSequence text, org.c.a.u time) {
        super(-1, text, time);
    }

}

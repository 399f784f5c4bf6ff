/*
 * System chat message with no sender: the uid is fixed at -1, the time is stamped as now, and
 * instances come only from create.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

/**
 * 系统消息
 */
public final class SystemMessage extends ChatMessage {

    private SystemMessage(CharSequence text, org.threeten.bp.ZonedDateTime time) {
        super(-1, text, time);
    }


    public static SystemMessage create(String text) {
        return new SystemMessage(text, org.threeten.bp.ZonedDateTime.now());
    }
}

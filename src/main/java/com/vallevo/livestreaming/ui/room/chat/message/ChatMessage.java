/*
 * Base for every chat list item, holding the sender uid, the displayed text and the message time.
 * Subclasses pick the text and mark their kind by type, which the adapter delegates test with
 * instanceof.
 */
package com.vallevo.livestreaming.ui.room.chat.message;

public abstract class ChatMessage {

    private final CharSequence text;
    private final long uid;
    private final org.threeten.bp.ZonedDateTime time;

    protected ChatMessage(long uid, CharSequence text, org.threeten.bp.ZonedDateTime time) {
        this.uid = uid;
        this.text = text;
        this.time = time;
    }

    /**
     * Package-private, so text and uid are read only by the view holders in this package.
     */
    CharSequence getText() {
        return text;
    }

    long getUid() {
        return uid;
    }

    public org.threeten.bp.ZonedDateTime getTime() {
        return time;
    }

    @Override
    public String toString() {
        return "uid: " + uid
                + ", message: " + text
                + ", time: " + time;
    }

}

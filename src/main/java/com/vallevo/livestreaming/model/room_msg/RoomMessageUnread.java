/*
 * Immutable pair of an id and an int unread count, both set once by the constructor.
 */
package com.vallevo.livestreaming.model.room_msg;

public class RoomMessageUnread {
    private final long id;
    private final int unread;

    public RoomMessageUnread(long id, int unread) {
        this.id = id;
        this.unread = unread;

    }

    public long getId() {
        return id;
    }

    public int getUnread() {
        return unread;
    }
}

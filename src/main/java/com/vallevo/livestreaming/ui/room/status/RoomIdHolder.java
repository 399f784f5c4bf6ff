/*
 * Immutable wrapper for a single room id, set once at construction and read through getRoomId.
 */
package com.vallevo.livestreaming.ui.room.status;

public class RoomIdHolder {
    private final long roomId;


    public RoomIdHolder(long roomId) {
        this.roomId = roomId;
    }

    public long getRoomId() {
        return this.roomId;
    }
}

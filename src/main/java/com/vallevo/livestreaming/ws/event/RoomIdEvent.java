/*
 * An immutable event carrying a room id, which may be null because it is a boxed Long.
 */
package com.vallevo.livestreaming.ws.event;

/**
 * 携带 RoomId 的 Event
 */

public class RoomIdEvent {

    private final Long roomId;

    public RoomIdEvent(Long id) {
        roomId = id;
    }

    public Long getRoomId() {
        return roomId;
    }
}

/*
 * Immutable event holding the room id and broadcast id once a room's websocket connects; only
 * roomId has a getter.
 */
package com.vallevo.livestreaming.ws.event;

/**
 * 房间的 websocket 连接成功的 Event
 */

public class WebsocketConnectedEvent {

    private final long roomId;
    private final long bcId;

    public WebsocketConnectedEvent(long roomId, long bcId) {
        this.roomId = roomId;
        this.bcId = bcId;
    }

    public long getRoomId() {
        return roomId;
    }
}

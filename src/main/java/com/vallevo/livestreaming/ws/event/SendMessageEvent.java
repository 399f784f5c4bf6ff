/*
 * An immutable event pairing a room id, kept as a primitive long so it cannot be null, with the
 * WsMessage to send; the message field is public and final.
 */
package com.vallevo.livestreaming.ws.event;

import com.vallevo.livestreaming.ws.messages.WsMessage;

/**
 * 发消息的 Event
 */

public class SendMessageEvent<D> {
    private final long roomId;
    public final WsMessage<D> message;

    public SendMessageEvent(long roomId, WsMessage<D> message) {
        this.roomId = roomId;
        this.message = message;
    }

    public long getRoomId() {
        return roomId;
    }

    @Override
    public String toString() {
        return "SendMessageEvent{" +
                "mRoomId=" + roomId +
                ", message=" + message +
                '}';
    }
}

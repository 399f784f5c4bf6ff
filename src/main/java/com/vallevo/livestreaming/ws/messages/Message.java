package com.vallevo.livestreaming.ws.messages;

import com.google.gson.annotations.Expose;

/**
 * The body of a websocket message: its type (text, emoticon, sync, bonus, ...) and the data that
 * type carries. WsMessage wraps it with the room and sender fields.
 */
public final class Message<D> {

    @Expose
    private final String type;
    @Expose
    private final D data;

    public Message(String type, D data) {
        this.type = type;
        this.data = data;
    }

    public String getType() {
        return type;
    }

    public D getData() {
        return data;
    }

    @Override
    public String toString() {
        return "Message{" +
                "type='" + type + '\'' +
                ", data=" + data +
                '}';
    }
}

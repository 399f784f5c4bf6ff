/*
 * Stateless RxJava mapping function that converts a WsMessage to a ChatMessage through the static
 * ChatPresenterImpl.mapMessage.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.chat.message.ChatMessage;
import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Func1;

final class WsMessageMapper implements Func1<WsMessage, ChatMessage> {
    /**
     * A single shared instance is enough because the mapper holds no fields.
     */
    private static final WsMessageMapper instance = new WsMessageMapper();

    private WsMessageMapper() {}

    public static Func1<WsMessage, ChatMessage> getInstance() {
        return instance;
    }

    @Override
    public ChatMessage call(WsMessage wsMessage) {
        return ChatPresenterImpl.mapMessage(wsMessage);
    }
}

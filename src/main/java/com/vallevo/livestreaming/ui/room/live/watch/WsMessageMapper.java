/*
 * Stateless singleton Rx Func1 that yields Boolean true only when a WsMessage's inner message type
 * is set_background or close_background.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Func1;

final class WsMessageMapper implements Func1 {
    private static final WsMessageMapper INSTANCE = new WsMessageMapper();

    private WsMessageMapper() {
    }

    public static Func1 getInstance() {
        return INSTANCE;
    }

    @Override
    public Object call(Object message) {
        // The constants sit on the left of equals, so a null type gives false instead of an
        // exception.
        return "set_background".equals(((WsMessage) message).getMessage().getType())
                || "close_background".equals(((WsMessage) message).getMessage().getType());
    }
}

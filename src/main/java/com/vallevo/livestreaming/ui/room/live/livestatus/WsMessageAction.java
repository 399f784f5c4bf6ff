/*
 * Forwards each room websocket message to the view manager's onWsMessage, where only the leave and
 * come_back types change state.
 */
package com.vallevo.livestreaming.ui.room.live.livestatus;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class WsMessageAction implements Action1<WsMessage> {
    private final LiveStatusViewManager view;

    private WsMessageAction(LiveStatusViewManager view) {
        this.view = view;
    }

    public static Action1<WsMessage> create(LiveStatusViewManager view) {
        return new WsMessageAction(view);
    }

    @Override
    public void call(WsMessage wsMessage) {
        view.onWsMessage(wsMessage);
    }
}

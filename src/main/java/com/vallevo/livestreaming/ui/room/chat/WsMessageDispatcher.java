/*
 * Sends each emitted WsMessage to the presenter's dispatchChatMessage, packaged as a named RxJava
 * Action1 so a subscription can reach the presenter.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class WsMessageDispatcher implements Action1<WsMessage> {

    private final ChatPresenterImpl presenter;

    private WsMessageDispatcher(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new instance bound to the given presenter.
     */
    public static Action1<WsMessage> create(ChatPresenterImpl presenter) {
        return new WsMessageDispatcher(presenter);
    }

    @Override
    public void call(WsMessage wsMessage) {
        presenter.dispatchChatMessage(wsMessage);
    }
}

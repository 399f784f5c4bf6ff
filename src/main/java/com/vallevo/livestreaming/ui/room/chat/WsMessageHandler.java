/*
 * Passes each emitted WsMessage to the presenter's handleOnlineMessage, wrapped as a named RxJava
 * Action1 for use in a subscription.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class WsMessageHandler implements Action1<WsMessage> {

    private final ChatPresenterImpl presenter;

    private WsMessageHandler(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call builds a new instance bound to the given presenter.
     */
    public static Action1<WsMessage> create(ChatPresenterImpl presenter) {
        return new WsMessageHandler(presenter);
    }

    @Override
    public void call(WsMessage wsMessage) {
        presenter.handleOnlineMessage(wsMessage);
    }
}

/*
 * Forwards each emitted WsMessage to the presenter's onChatMessage, giving an RxJava subscription
 * a named Action1 in place of an inline lambda.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ws.messages.WsMessage;

import rx.functions.Action1;

final class WsMessageAction implements Action1<WsMessage> {

    private final ChatPresenterImpl presenter;

    private WsMessageAction(ChatPresenterImpl presenter) {
        this.presenter = presenter;
    }

    /**
     * Each call returns a new instance bound to this presenter.
     */
    public static Action1<WsMessage> create(ChatPresenterImpl presenter) {
        return new WsMessageAction(presenter);
    }

    @Override
    public void call(WsMessage wsMessage) {
        presenter.onChatMessage(wsMessage);
    }
}

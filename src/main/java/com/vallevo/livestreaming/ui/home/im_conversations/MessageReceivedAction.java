/*
 * Passes every EMMessage it receives to IMConversationsPresenter.handleCmdMessage as an RxJava
 * Action1. Nothing is checked here, so any filtering by message type is left to the presenter.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.hyphenate.chat.EMMessage;

import rx.functions.Action1;

final class MessageReceivedAction implements Action1<EMMessage> {
    private final IMConversationsPresenter presenter;

    private MessageReceivedAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<EMMessage> create(IMConversationsPresenter presenter) {
        return new MessageReceivedAction(presenter);
    }

    @Override
    public void call(EMMessage emMessage) {
        presenter.handleCmdMessage(emMessage);
    }
}

/*
 * Passes each EMMessage to IMConversationsPresenter.loadConversationForMessage as an RxJava
 * Action1, letting the presenter look up the conversation that message belongs to.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.hyphenate.chat.EMMessage;

import rx.functions.Action1;

final class MessageSentAction implements Action1<EMMessage> {
    private final IMConversationsPresenter presenter;

    private MessageSentAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<EMMessage> create(IMConversationsPresenter presenter) {
        return new MessageSentAction(presenter);
    }

    @Override
    public void call(EMMessage emMessage) {
        presenter.loadConversationForMessage(emMessage);
    }
}

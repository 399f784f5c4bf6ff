/*
 * Rx callback that forwards each emitted EMMessage to the presenter's onBroadcastMessage, storing
 * only the presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.hyphenate.chat.EMMessage;

import rx.functions.Action1;

final class MessageConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private MessageConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new MessageConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from the raw Object input throws ClassCastException for a non-EMMessage value,
        // and null passes through.
        this.presenter.onBroadcastMessage((EMMessage) obj);
    }
}

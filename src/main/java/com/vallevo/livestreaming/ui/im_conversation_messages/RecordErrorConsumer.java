/*
 * Rx error callback that reports a Throwable to the presenter's onPlaybackRecordError. It adds the
 * BroadcastMessage captured at creation, so the presenter can tell which message's record failed;
 * RecordBindConsumer covers the success path for the same message.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import rx.functions.Action1;

final class RecordErrorConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Kept by reference and passed first on every call.
     */
    private final BroadcastMessage broadcastMessage;

    private RecordErrorConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, BroadcastMessage broadcastMessage) {
        this.presenter = iMConversationMessagesPresenter;
        this.broadcastMessage = broadcastMessage;
    }

    /**
     * Each call creates a consumer bound to one BroadcastMessage.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, BroadcastMessage broadcastMessage) {
        return new RecordErrorConsumer(iMConversationMessagesPresenter, broadcastMessage);
    }

    @Override
    public void call(Object obj) {
        // The cast accepts any Throwable subclass, and null is forwarded as is.
        this.presenter.onPlaybackRecordError(this.broadcastMessage, (Throwable) obj);
    }
}

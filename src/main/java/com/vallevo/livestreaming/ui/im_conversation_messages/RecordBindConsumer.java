/*
 * Rx callback that passes each BcRecord to the presenter's onPlaybackLoaded. It adds the
 * BroadcastMessage captured at creation, so the result is matched to the message it was requested
 * for. RecordErrorConsumer carries the same message on the failure path.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;
import com.vallevo.livestreaming.ui.im_conversation_messages.mapper.BroadcastMessage;

import rx.functions.Action1;

final class RecordBindConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Held by reference and passed first on every call, so one instance serves one message only.
     */
    private final BroadcastMessage broadcastMessage;

    private RecordBindConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, BroadcastMessage broadcastMessage) {
        this.presenter = iMConversationMessagesPresenter;
        this.broadcastMessage = broadcastMessage;
    }

    /**
     * Build a separate consumer for each BroadcastMessage whose record is loaded.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, BroadcastMessage broadcastMessage) {
        return new RecordBindConsumer(iMConversationMessagesPresenter, broadcastMessage);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a BcRecord throws ClassCastException here.
        this.presenter.onPlaybackLoaded(this.broadcastMessage, (BcRecord) obj);
    }
}

/*
 * Rx callback that passes each emitted BcRecord to the presenter's onPlaybackRecordLoaded, holding
 * only the presenter it was created with.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

import rx.functions.Action1;

final class BcRecordConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private BcRecordConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, each bound to the presenter given.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new BcRecordConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 delivers Object, so a value of any other type throws ClassCastException
        // here, and null is forwarded as is.
        this.presenter.onPlaybackRecordLoaded((BcRecord) obj);
    }
}

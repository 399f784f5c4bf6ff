/*
 * Rx callback that hands each emitted BcBasicInfo to the presenter's onBroadcastInfo, keeping
 * nothing but the presenter reference given at creation.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;

import rx.functions.Action1;

final class BcBasicInfoConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private BcBasicInfoConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Each call returns a fresh consumer bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new BcBasicInfoConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The raw Action1 delivers Object, so any other type throws ClassCastException here, while
        // null passes straight through.
        this.presenter.onBroadcastInfo((BcBasicInfo) obj);
    }
}

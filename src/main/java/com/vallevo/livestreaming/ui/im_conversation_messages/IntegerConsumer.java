/*
 * Rx callback that forwards each emitted Integer to the presenter's onRefreshTick. It keeps only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class IntegerConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private IntegerConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new IntegerConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from Object throws ClassCastException for anything other than an Integer.
        this.presenter.onRefreshTick((Integer) obj);
    }
}

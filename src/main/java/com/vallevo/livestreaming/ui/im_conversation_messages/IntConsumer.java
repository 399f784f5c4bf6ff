/*
 * Rx callback that forwards each emitted Integer to the presenter's onRefreshTrigger, holding only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class IntConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private IntConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new IntConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any value that is not an Integer throws ClassCastException at this cast.
        this.presenter.onRefreshTrigger((Integer) obj);
    }
}

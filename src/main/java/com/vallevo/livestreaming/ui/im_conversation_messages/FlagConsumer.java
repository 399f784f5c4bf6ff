/*
 * Rx callback that forwards each emitted Boolean to the presenter's onRefreshSignal, storing only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class FlagConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private FlagConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new FlagConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Any non-Boolean value throws ClassCastException at this cast.
        this.presenter.onRefreshSignal((Boolean) obj);
    }
}

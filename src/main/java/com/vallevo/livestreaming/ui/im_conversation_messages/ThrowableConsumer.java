/*
 * Rx error callback that passes each Throwable to the presenter's handleBroadcastError. It holds
 * only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class ThrowableConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ThrowableConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ThrowableConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast accepts any Throwable subclass, and null is forwarded unchanged.
        this.presenter.handleBroadcastError((Throwable) obj);
    }
}

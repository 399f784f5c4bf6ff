/*
 * Rx error callback that passes each Throwable to the presenter's handleGroupLoadError. It keeps
 * only the presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class ErrorConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ErrorConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, bound to that presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ErrorConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast accepts any Throwable subclass, and null passes through.
        this.presenter.handleGroupLoadError((Throwable) obj);
    }
}

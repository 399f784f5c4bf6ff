/*
 * Rx callback that hands each emitted List to the presenter's updateCursor. It keeps only the
 * presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.List;

import rx.functions.Action1;

final class ListConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ListConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ListConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is to a raw List, so the element types are not checked here.
        this.presenter.updateCursor((List) obj);
    }
}

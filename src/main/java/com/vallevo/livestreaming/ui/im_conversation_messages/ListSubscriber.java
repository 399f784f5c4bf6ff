/*
 * Rx callback that hands each emitted List to the presenter's onMoreMessagesLoaded. It holds only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.List;

import rx.functions.Action1;

final class ListSubscriber implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ListSubscriber(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new subscriber on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ListSubscriber(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // The cast is to a raw List, so the element types go unchecked until the elements are
        // used.
        this.presenter.onMoreMessagesLoaded((List) obj);
    }
}

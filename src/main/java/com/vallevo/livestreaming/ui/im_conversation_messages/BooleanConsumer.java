/*
 * Rx callback that forwards each emitted Boolean to the presenter's onFriendshipRestored. It keeps
 * only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class BooleanConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private BooleanConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new BooleanConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from the raw Object input throws ClassCastException for anything other than a
        // Boolean.
        this.presenter.onFriendshipRestored((Boolean) obj);
    }
}

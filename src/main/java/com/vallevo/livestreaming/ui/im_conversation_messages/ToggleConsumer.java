/*
 * Rx callback that forwards each emitted Boolean to the presenter's onFriendshipChecked, holding
 * only the presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class ToggleConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private ToggleConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new consumer on every call.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new ToggleConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean throws ClassCastException at this cast.
        this.presenter.onFriendshipChecked((Boolean) obj);
    }
}

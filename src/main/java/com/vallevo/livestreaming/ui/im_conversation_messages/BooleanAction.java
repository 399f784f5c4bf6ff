/*
 * Rx callback that forwards each emitted Boolean to the presenter's onAudioStateChanged, holding
 * only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class BooleanAction implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private BooleanAction(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new action on every call, bound to that presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new BooleanAction(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Boolean throws ClassCastException at this cast.
        this.presenter.onAudioStateChanged((Boolean) obj);
    }
}

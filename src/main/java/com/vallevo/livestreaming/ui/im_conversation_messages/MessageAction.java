/*
 * Rx callback that passes each emitted EMMessage to the presenter's handleCmdMessage. It holds
 * only the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.hyphenate.chat.EMMessage;

import rx.functions.Action1;

final class MessageAction implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private MessageAction(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new action on every call, bound to that presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new MessageAction(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not an EMMessage throws ClassCastException at this cast.
        this.presenter.handleCmdMessage((EMMessage) obj);
    }
}

/*
 * Rx callback that forwards each emitted Group to the presenter's onGroupDetail. It stores nothing
 * but the presenter.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupDetailAction implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private GroupDetailAction(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new action on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new GroupDetailAction(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // A value that is not a Group throws ClassCastException here, while null is forwarded.
        this.presenter.onGroupDetail((Group) obj);
    }
}

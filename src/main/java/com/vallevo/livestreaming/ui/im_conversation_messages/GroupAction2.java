package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

/**
 * Forwards each emitted Group to onGroupDetail; the presenter stays reachable until the
 * subscription ends.
 */
final class GroupAction2 implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private GroupAction2(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new GroupAction2(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        this.presenter.onGroupDetail((Group) obj);
    }
}

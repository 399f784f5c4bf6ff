/*
 * Rx callback that passes each GroupStatus to the presenter's onGroupStatus. Along with it goes a
 * boolean fixed when the consumer is built, so one instance always reports the same flag.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.GroupStatus;

import rx.functions.Action1;

final class GroupStatusConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Captured once at creation and sent as the first argument on every call.
     */
    private final boolean flag;

    private GroupStatusConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter, boolean flag) {
        this.presenter = iMConversationMessagesPresenter;
        this.flag = flag;
    }

    /**
     * Build one consumer for each flag value needed.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, boolean flag) {
        return new GroupStatusConsumer(iMConversationMessagesPresenter, flag);
    }

    @Override
    public void call(Object obj) {
        // A non-GroupStatus value throws ClassCastException here.
        this.presenter.onGroupStatus(this.flag, (GroupStatus) obj);
    }
}

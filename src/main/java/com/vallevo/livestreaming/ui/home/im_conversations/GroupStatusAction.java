/*
 * Final subscriber step when a group conversation is opened. create binds the presenter and the
 * conversation. call casts the emitted value to GroupStatus and passes both to
 * onGroupStatusLoaded, which shows the conversation with the status's broadcast info.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.model.group_info.GroupStatus;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import rx.functions.Action1;

final class GroupStatusAction implements Action1 {
    private final IMConversationsPresenter presenter;
    private final ConversationItem conversation;

    private GroupStatusAction(IMConversationsPresenter presenter, ConversationItem conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static Action1 create(IMConversationsPresenter presenter, ConversationItem conversation) {
        return new GroupStatusAction(presenter, conversation);
    }

    @Override
    public void call(Object p1) {
        presenter.onGroupStatusLoaded(conversation, (GroupStatus) p1);
    }
}

/*
 * Mapping step used when a conversation is rebuilt after a group refresh. create captures the
 * presenter, the group id and the local EMConversation. call then casts the emitted value to Group
 * and returns the ConversationItem that createConversationItem builds from these.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.hyphenate.chat.EMConversation;
import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class ConversationFunc implements Func1 {
    private final IMConversationsPresenter presenter;
    private final String groupId;
    private final EMConversation conversation;

    private ConversationFunc(IMConversationsPresenter presenter, String groupId, EMConversation conversation) {
        this.presenter = presenter;
        this.groupId = groupId;
        this.conversation = conversation;
    }

    public static Func1 create(IMConversationsPresenter presenter, String groupId, EMConversation conversation) {
        return new ConversationFunc(presenter, groupId, conversation);
    }

    @Override
    public Object call(Object p1) {
        return presenter.createConversationItem(groupId, conversation, (Group) p1);
    }
}

/*
 * Rx mapping step that passes a boolean array and each Group to the presenter's
 * getGroupNameAndCount. The result of that call replaces the Group in the stream.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupFlagMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;
    /**
     * Holds the caller's array reference itself rather than a copy, so writes made through either
     * reference are visible to the other.
     */
    private final boolean[] flags;

    private GroupFlagMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter, boolean[] flags) {
        this.presenter = iMConversationMessagesPresenter;
        this.flags = flags;
    }

    /**
     * Each call creates a mapper tied to the given array.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter, boolean[] flags) {
        return new GroupFlagMapper(iMConversationMessagesPresenter, flags);
    }

    @Override
    public Object call(Object obj) {
        // The array goes first and the cast Group second; a non-Group input throws
        // ClassCastException.
        return this.presenter.getGroupNameAndCount(this.flags, (Group) obj);
    }
}

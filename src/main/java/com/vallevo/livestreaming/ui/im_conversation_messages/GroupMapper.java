/*
 * Rx mapping step that replaces each Group with whatever the presenter's refreshOwner returns.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;

    private GroupMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh mapper on every call, bound to the given presenter.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new GroupMapper(iMConversationMessagesPresenter);
    }

    @Override
    public Object call(Object obj) {
        // A non-Group input throws ClassCastException at this cast, and null is passed on
        // unchanged.
        return this.presenter.refreshOwner((Group) obj);
    }
}

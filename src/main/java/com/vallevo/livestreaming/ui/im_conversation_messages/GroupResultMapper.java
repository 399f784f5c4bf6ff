/*
 * Rx mapping step that turns each Group into the result of the presenter's fetchGroupStatus.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Func1;

final class GroupResultMapper implements Func1 {
    private final IMConversationMessagesPresenter presenter;

    private GroupResultMapper(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a new mapper on every call, bound to the given presenter.
     */
    public static Func1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new GroupResultMapper(iMConversationMessagesPresenter);
    }

    @Override
    public Object call(Object obj) {
        // The input is cast from Object, so any type other than Group throws ClassCastException.
        return this.presenter.fetchGroupStatus((Group) obj);
    }
}

/*
 * Rx callback that hands each emitted Group to the presenter's onGroupOwnerLoaded. It holds only
 * the presenter reference.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.vallevo.livestreaming.model.group_info.Group;

import rx.functions.Action1;

final class GroupConsumer implements Action1 {
    private final IMConversationMessagesPresenter presenter;

    private GroupConsumer(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        this.presenter = iMConversationMessagesPresenter;
    }

    /**
     * Returns a fresh consumer on every call, bound to the given presenter.
     */
    public static Action1 create(IMConversationMessagesPresenter iMConversationMessagesPresenter) {
        return new GroupConsumer(iMConversationMessagesPresenter);
    }

    @Override
    public void call(Object obj) {
        // Casting from the raw Object input throws ClassCastException for a non-Group value.
        this.presenter.onGroupOwnerLoaded((Group) obj);
    }
}

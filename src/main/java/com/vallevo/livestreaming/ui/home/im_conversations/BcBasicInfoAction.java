/*
 * Adapts the result of a broadcast live-info request back to the presenter. create binds a
 * presenter and the conversation being opened, and call casts the emitted value to BcBasicInfo and
 * passes both to onBcInfoLoaded. A value of another type fails with ClassCastException.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import rx.functions.Action1;

final class BcBasicInfoAction implements Action1 {
    private final IMConversationsPresenter presenter;
    private final ConversationItem conversation;

    private BcBasicInfoAction(IMConversationsPresenter presenter, ConversationItem conversation) {
        this.presenter = presenter;
        this.conversation = conversation;
    }

    public static Action1 create(IMConversationsPresenter presenter, ConversationItem conversation) {
        return new BcBasicInfoAction(presenter, conversation);
    }

    @Override
    public void call(Object p1) {
        presenter.onBcInfoLoaded(conversation, (BcBasicInfo) p1);
    }
}

/*
 * Adapts IMConversationsPresenter.showConversation to an RxJava Action1, so each ConversationItem
 * a stream emits is handed to the presenter. The constructor is private, which leaves create as
 * the only way to build one.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import rx.functions.Action1;

final class ConversationItemAction implements Action1<ConversationItem> {
    private final IMConversationsPresenter presenter;

    private ConversationItemAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<ConversationItem> create(IMConversationsPresenter presenter) {
        return new ConversationItemAction(presenter);
    }

    @Override
    public void call(ConversationItem conversationItem) {
        presenter.showConversation(conversationItem);
    }
}

/*
 * Hands a loaded List of ConversationItem to IMConversationsPresenter.showConversations as an
 * RxJava Action1 for a list-loading subscription. The list reference is passed straight through,
 * with no filtering or copying here.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import java.util.List;

import rx.functions.Action1;

final class ConversationsLoadedAction implements Action1<List<ConversationItem>> {
    private final IMConversationsPresenter presenter;

    private ConversationsLoadedAction(IMConversationsPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<List<ConversationItem>> create(IMConversationsPresenter presenter) {
        return new ConversationsLoadedAction(presenter);
    }

    @Override public void call(List<ConversationItem> list) {
        presenter.showConversations(list);
    }
}

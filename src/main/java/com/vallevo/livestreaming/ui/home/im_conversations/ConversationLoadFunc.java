/*
 * Wraps IMConversationsPresenter.buildConversation as an RxJava Func1 that fits flatMap, turning
 * an EMConversation into an Observable of ConversationItem. The group flag and conversation id are
 * fixed at create time and reused for every conversation the function receives, so one instance
 * always builds against the same id, whatever EMConversation arrives.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import com.hyphenate.chat.EMConversation;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import rx.Observable;
import rx.functions.Func1;

final class ConversationLoadFunc implements Func1<EMConversation, Observable<ConversationItem>> {
    private final IMConversationsPresenter presenter;
    private final boolean isGroup;
    private final String conversationId;

    private ConversationLoadFunc(IMConversationsPresenter presenter, boolean isGroup, String conversationId) {
        this.presenter = presenter;
        this.isGroup = isGroup;
        this.conversationId = conversationId;
    }

    public static Func1<EMConversation, Observable<ConversationItem>> create(
            IMConversationsPresenter presenter,
            boolean isGroup,
            String id) {
        return new ConversationLoadFunc(presenter, isGroup, id);
    }

    @Override public Observable<ConversationItem> call(EMConversation conversation) {
        return presenter.buildConversation(isGroup, conversationId, conversation);
    }
}

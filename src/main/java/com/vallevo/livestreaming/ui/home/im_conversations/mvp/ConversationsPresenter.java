/*
 * Declares the operations a conversation-list view can ask of its Mosby presenter: loading the
 * list, opening or deleting a conversation, listening for updates and setting typing state.
 */
package com.vallevo.livestreaming.ui.home.im_conversations.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

public interface ConversationsPresenter extends MvpPresenter<ConversationsView> {
    void loadConversations();

    void openConversation(ConversationItem conversation);

    void deleteConversation(String identity);

    void startListening();

    void setTyping(String identity, boolean typing);
}

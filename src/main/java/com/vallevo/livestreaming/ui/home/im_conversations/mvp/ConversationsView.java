package com.vallevo.livestreaming.ui.home.im_conversations.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.BcBasicInfo;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import java.util.List;

/**
 * Display callbacks the presenter drives: whole list, single row, row removal, group removal and
 * errors.
 */
public interface ConversationsView extends MvpView {
    void removeConversation(long userId);

    void showGroupRemoved(String groupId, String reason, String ownerName);

    void showConversations(List<ConversationItem> conversations);

    void showConversation(ConversationItem conversation);

    void showConversationWithInfo(ConversationItem conversation, BcBasicInfo basicInfo);

    void showError(String message);
}

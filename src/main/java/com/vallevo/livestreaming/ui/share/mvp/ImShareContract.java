/*
 * Pairs a Mosby MVP view that displays a list of ConversationItem with a presenter whose
 * loadConversations starts the loading; the presenter is typed to this View through MvpPresenter.
 */
package com.vallevo.livestreaming.ui.share.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

import java.util.List;

public interface ImShareContract {
    public interface View extends MvpView {
        void showConversations(List<ConversationItem> conversations);
    }
    public interface Presenter extends MvpPresenter<View> {
        void loadConversations();
    }
}

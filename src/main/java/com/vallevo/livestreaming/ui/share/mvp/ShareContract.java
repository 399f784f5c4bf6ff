/*
 * Pairs a Mosby MVP view that displays a list of Friend with a presenter whose loadFriends starts
 * the loading; MvpPresenter ties the presenter to this View.
 */
package com.vallevo.livestreaming.ui.share.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Friend;

import java.util.List;

public interface ShareContract {
    public interface View extends MvpView {
        void showFriends(List<Friend> friends);
    }
    public interface Presenter extends MvpPresenter<View> {
        void loadFriends();
    }
}

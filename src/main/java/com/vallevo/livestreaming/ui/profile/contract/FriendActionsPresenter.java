package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Friend management actions: loading, starring and removal.
 */
public interface FriendActionsPresenter extends MvpPresenter<FriendActionsView> {
    void loadFriend(long uid);
    void updateStarred(boolean starred, long uid);
    void removeFriend(long uid);

}

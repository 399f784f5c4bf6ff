package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Friend management actions: loading, blacklist toggling and removal.
 */
public interface FriendActionsPresenter extends MvpPresenter<FriendActionsView> {
    void loadFriend(long uid);
    void updateBlacklist(boolean alreadyAdded, long uid);
    void removeFriend(long uid);

}

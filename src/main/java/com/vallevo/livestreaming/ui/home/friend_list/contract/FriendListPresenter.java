package com.vallevo.livestreaming.ui.home.friend_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * 朋友列表presenter
 *
 * @see FriendListView
 */
public interface FriendListPresenter extends MvpPresenter<FriendListView> {

    /**
     * 加载朋友列表
     */
    void loadFriends();

    /**
     * 刷新朋友列表
     */
    void refreshFriends();
}

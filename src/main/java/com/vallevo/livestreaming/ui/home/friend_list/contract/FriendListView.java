package com.vallevo.livestreaming.ui.home.friend_list.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Friend;

import java.util.List;

/**
 *  朋友列表视图
 */
public interface FriendListView extends MvpView {

    /**
     * 显示朋友列表
     * @param friends  朋友列表
     */
    void showFriends(List<Friend> friends);

    /**
     * 显示朋友数量
     * @param count    朋友数量
     */
    void showFriendCount(int count);
}

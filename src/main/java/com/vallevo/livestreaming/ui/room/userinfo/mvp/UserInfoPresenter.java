package com.vallevo.livestreaming.ui.room.userinfo.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;

/**
 * Presenter contract for UserInfoView, receiving friend request events by user id or request.
 */
public interface UserInfoPresenter extends MvpPresenter<UserInfoView> {

    /**
     * Sent and removed requests are keyed by user id; showFriendRequest takes the whole request.
     */
    void showFriendRequestSent(long userId);

    void showFriendRequest(FriendRequest request);

    void showFriendRequestRemoved(long userId);
}

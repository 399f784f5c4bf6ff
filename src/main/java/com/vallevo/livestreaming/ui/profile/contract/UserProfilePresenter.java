/*
 * Profile presenter contract: load a user's info by uid, or send a friend request.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface UserProfilePresenter extends MvpPresenter<UserProfileView> {

    void loadUserInfo(long uid);

    void sendFriendRequest(String uid, String message, String pendingUid);

}

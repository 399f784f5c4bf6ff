/*
 * View contract for the contact screen. On top of the progress handling from ProgressView, it
 * shows loading and contact lists and receives each friend-request outcome, including the
 * friend-limit case.
 */
package com.vallevo.livestreaming.ui.new_friend.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.legacy.user.User;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import java.util.List;

public interface ContactFriendView extends ProgressView {

    void showLoading();

    void showContacts(List<User> data);

    void onFriendRequestSent(UserInfoModel userInfoModel, FriendRequest request);

    void onFriendRequestFailed();

    void showFriendLimitExceeded();
}

/*
 * Callbacks an add-friend presenter drives on its view: request sent, friend added, error text or
 * bare failure, user info to display, and a loading indicator shown and hidden.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface AddFriendView extends MvpView {
    void showRequestSent();

    void showFriendAdded(Friend friend);

    void showRequestError(String error);

    void showAddFriendInfo(UserInfoModel userInfoModel);

    void showLoading();

    void hideLoading();

    void showRequestFailed();
}

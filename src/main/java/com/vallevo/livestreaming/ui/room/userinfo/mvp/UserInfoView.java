/*
 * Callbacks a user info view must implement for showing a model or an update to it, progress state
 * and the follow button's visibility.
 */
package com.vallevo.livestreaming.ui.room.userinfo.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface UserInfoView extends MvpView {

    void showUserInfo(UserInfoModel model);

    void showUserInfoUpdate(UserInfoModel model);

    void showProgress();

    void hideProgress();
    void showProgress6();

    void showFollowButton();

    void hideFollowButton();
}

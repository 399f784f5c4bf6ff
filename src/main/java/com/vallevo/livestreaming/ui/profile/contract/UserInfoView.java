/*
 * Receives a loaded UserInfoModel to display; this view declares no other callback.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface UserInfoView extends MvpView {

    void showUserInfo(UserInfoModel model);
}

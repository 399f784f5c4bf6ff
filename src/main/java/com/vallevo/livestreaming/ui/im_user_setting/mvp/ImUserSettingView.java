/*
 * Declares what the user-setting screen offers its presenter: setting the two switches' checked
 * and enabled states, showing a user's info and setting, and acknowledging a saved setting.
 */
package com.vallevo.livestreaming.ui.im_user_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.ImUserSetting;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

public interface ImUserSettingView extends MvpView {

    void setSwitches(boolean notifyEnabled, boolean top);

    void setSwitchesEnabled(boolean notifyEnabled, boolean top);

    void showUserInfo(UserInfoModel userInfo);

    void showUserSetting(ImUserSetting userSetting);

    void onSettingSaved();
}

package com.vallevo.livestreaming.ui.im_user_setting.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter contract for one user's chat settings; its view is ImUserSettingView.
 */
public interface ImUserSettingPresenter extends MvpPresenter<ImUserSettingView> {

    /**
     * In ImUserSettingPresenterImpl the id must parse as a long.
     */
    void loadUserSetting(String imUserId);
    void setNotifyEnabled(long userId, boolean enabled);
    void setTop(long userId, boolean top);
    /**
     * In ImUserSettingPresenterImpl the second argument is the IM user id, and the call clears
     * that chat's local history.
     */
    void setAlias(long userId, String alias);
}

/*
 * Contract for loading the user info of the given uid.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface UserInfoPresenter extends MvpPresenter<UserInfoView> {

    void loadUserInfo(long uid);
}

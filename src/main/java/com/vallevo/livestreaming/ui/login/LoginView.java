/*
 * Callbacks a login screen implements for phone checks, password reset, phone login or binding,
 * registration, account setup and returning to start.
 */
package com.vallevo.livestreaming.ui.login;

import com.vallevo.livestreaming.model.user_info.types.Self;

public interface LoginView {
    void showCheckPhoneResult(String phoneNumber, boolean isMobileExisted, boolean canFindMobile);

    void resetPassword(String phoneNumber);

    void loginWithPhone();

    void registerSuccess(Self self);

    void bindPhone();

    void backToStart();

    void accountSettingSuccess();
}

package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Mosby presenter contract for the phone login screen; results flow back through LoginView.
 */
public interface LoginPresenter extends MvpPresenter<LoginView>
{
    /**
     * Send verify code to phone
     * @param phone your self phone
     */
    void sendVerifyCode(String phone);

    /**
     * Login via phone and verification code
     * @param phone your self phone
     * @param inputCode the verify code you input
     */
    void login(String phone, String inputCode);

}

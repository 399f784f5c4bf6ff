package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Covers binding, rebinding and checking a phone; results go to BindPhoneView.
 */
public interface BindPhonePresenter extends MvpPresenter<BindPhoneView>
{
    /**
     * Bind phone to the user.
     * @param verifyCode phone code
     * @param phone binding phone
     */
    void bindPhone(String verifyCode, String phone);

    /**
     * when login we need to bind phone the logic is not same as bind
     * @param countryCode country code
     * @param phone phone
     * @param verifyCode phone code
     */
    void bindPhoneWithCode(String countryCode, String phone, String verifyCode);

    /**
     * Send verify code to register phone.
     *
     * @param phone mobile phone.
     */
    void requestBindCode(String phone);

    /**
     * Reset the password.
     *
     * @param phone phone.
     * @param code verification code
     * @param password new password
     */
    void resetPassword(String phone, String code, String password);

    /**
     * check if phone is bound.
     *
     * @param phone phone.
     */
    void checkPhoneBound(String phone);

    /**
     * Check bind phone  code
     */
    void checkCode(String verifyCode);
}

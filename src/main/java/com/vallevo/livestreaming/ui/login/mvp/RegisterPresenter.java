package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Registration presenter; its view type is RegisterViewState, not RegisterView.
 */
public interface RegisterPresenter extends MvpPresenter<RegisterViewState>
{
    /**
     * Uses mobile phone to register.
     *
     * @param phoneNumber the user's phone number
     * @param inputCode   the verify code just got from verify API
     */
    void register(String phoneNumber, String inputCode);

    /**
     * Check phone number  if exist in DB ,make sure no registered repeatedly .
     *
     * @param phoneNumber user's phone number
     */
    void checkPhone(String phoneNumber);
}

package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Presenter for setting a new password; outcomes go to ResetPasswordView.
 */
public interface ResetPasswordPresenter extends MvpPresenter<ResetPasswordView>
{
    /**
     * Check the fields value, update if value invalid.
     *
     * @param password new password string
     * @param rePassword repeat password string
     */
    void submitNewPassword(String password, String rePassword);

}

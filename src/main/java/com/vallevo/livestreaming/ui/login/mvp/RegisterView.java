package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * The register view interface
 */
public interface RegisterView extends MvpView
{

    /**
     * on verify code sent successfully fired
     */
    void onVerifyCodeSent();

    /**
     * set the count down seconds num to the code button
     * @param remain remaining seconds
     */
    void showCountdown(int remain);


    /**
     * set phone number edit text view readonly or not and tell show want to show the loading progress or not
     * @param readOnly the phone number edit text ui readonly or not
     * @param isLoading  the loading progress should be shown or not
     */
    void setActionsEnabled(boolean readOnly, boolean isLoading);

    /**
     * Sending the verify code failed
     */
    void onVerifyCodeFailed();

}

package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Self;

/**
 * The login view interface
 */
public interface LoginView extends MvpView
{
    /**
     * After login success get user from the response and return it to view
     * @param user your self
     */
    void showUserInfo(Self user);


    /**
     * when error occurred, call view to handle error like show toast or dialog;
     * @param errorMessage the error information
     */
    void showError(String errorMessage);

    /**
     * show extra message maybe used to tell the user something like send verify code success etc
     * @param message message to show to user
     */
    void showMessage(String message);

    /**
     * hide the progress when exist
     */
    void hideLoading();
}

/*
 * Callbacks that a phone-binding presenter uses to show errors, toggle inputs and loading, and
 * report whether binding succeeded or failed.
 */
package com.vallevo.livestreaming.ui.login.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface BindPhoneView extends MvpView
{

    void showError(String msg);

    void setActionsEnabled(boolean readOnly, boolean isLoading);

    void onBindSuccess();

    void showLoading();

    void hideLoading();

    void onBindFailed();
}

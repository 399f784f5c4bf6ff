/*
 * Presenter contract for user verification, bound to UserVerifyView: opens the camera from a given
 * activity and shows a loading state.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import android.app.Activity;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface UserVerifyPresenter extends MvpPresenter<UserVerifyView> {


    void openCamera(Activity activity);


    void showLoading();
}

/*
 * Presenter contract that takes three strings and submits them as verification info.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface VerifyInfoPresenter extends MvpPresenter<VerifyInfoView> {
    void submitInfo(String first, String second, String third);
}

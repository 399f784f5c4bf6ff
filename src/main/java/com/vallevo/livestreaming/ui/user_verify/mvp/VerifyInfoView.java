/*
 * View contract for submitting info: shows and hides progress and shows a notice when the upload
 * succeeds.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import com.hannesdorfmann.mosby.mvp.MvpView;

public interface VerifyInfoView extends MvpView {
    void hideProgress();

    /**
     * 显示进度对话框
     */
    void showProgress();

    /**
     * 显示上传成功
     */
    void showUploadSuccess();
}

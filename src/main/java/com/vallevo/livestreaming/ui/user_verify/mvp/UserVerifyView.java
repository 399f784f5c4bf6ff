/*
 * View contract that a presenter drives during user verification. It extends ProgressView and adds
 * loading, error, success and failure states, a display of the current verification status, and a
 * switch that enables or disables the submit button.
 */
package com.vallevo.livestreaming.ui.user_verify.mvp;

import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;
import com.vallevo.common.base.ProgressView;

public interface UserVerifyView extends ProgressView {
    /**
     * 显示错误信息
     */
    void showError();

    /**
     * 显示认证状态
     */
    void showVerifyStatus(UserVerifyStatus status);

    /**
     * 隐藏正在加载
     */
    void hideLoading();

    /**
     * 设置提交按钮是否可用
     * @param enabled
     */
    void setSubmitEnabled(boolean enabled);

    /**
     * 显示正在加载
     */
    void showLoading();

    /**
     * 显示审核成功
     */
    void showSuccess();

    /**
     * 显示审核失败
     */
    void showFailure();

}

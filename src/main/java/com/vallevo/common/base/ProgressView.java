/*
 * Progress contract for MVP views: show with or without a message, then stop, optionally with a
 * success notice.
 */
package com.vallevo.common.base;

import com.hannesdorfmann.mosby.mvp.MvpView;

/**
 * 1. 该类定义规范了进度框的操作接口
 */
public interface ProgressView extends MvpView {
    void showProgress(String msg);

    void stopProgress(boolean showSuccess);

    void showProgress();
}

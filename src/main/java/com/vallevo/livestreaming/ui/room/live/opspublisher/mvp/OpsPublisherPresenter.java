/*
 * Callbacks a publishing screen implements so a presenter can show a lucky-money picker, toggle or
 * hide loading, show toasts or errors, report that the live ended and ask about connectivity.
 */
package com.vallevo.livestreaming.ui.room.live.opspublisher.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.bc_info.types.money.LuckyMoney;

/**
 * Ops 版推流视图层接口
 *
 */
public interface OpsPublisherPresenter extends ProgressView {

    /**
     * 显示红包选择 Dialog
     * @param packet 红包信息
     */
    void showLuckyMoney(LuckyMoney packet);

    void setLoading(boolean enabled);

    void hideLoading();

    void showToast(String message);

    void onLiveEnded();

    void showError(String message);

    boolean isConnected();
}

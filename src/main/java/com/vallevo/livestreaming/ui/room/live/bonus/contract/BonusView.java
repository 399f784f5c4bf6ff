/*
 * Callbacks the presenter drives: on top of ProgressView, the snatch control's enabled state, the
 * opened amount and failure notices.
 */
package com.vallevo.livestreaming.ui.room.live.bonus.contract;

import com.vallevo.common.base.ProgressView;

public interface BonusView extends ProgressView {

    void showGiftCardUnpackFailed();

    /**
     * 设置领取是否可点击
     */
    void setSnatchEnabled(boolean enabled);

    /**
     * 领取的金额通知
     */
    void showAmount(int amount);

    /**
     * 网络出错
     */
    void showLuckyMoneyUnpackFailed();
}

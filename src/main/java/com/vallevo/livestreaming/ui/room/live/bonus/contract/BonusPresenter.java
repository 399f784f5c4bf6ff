/*
 * Presenter contract for opening a lucky money packet and recording it as opened, keyed by source
 * and packet id.
 */
package com.vallevo.livestreaming.ui.room.live.bonus.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

public interface BonusPresenter extends MvpPresenter<BonusView> {

    /**
     * 领取红包
     */
    void snatchLuckyMoney(int from, long bcId, long luckyMoneyId);

    /**
     * 标记领取过
     */
    void markSnatched(int from, long luckyMoneyId);
}

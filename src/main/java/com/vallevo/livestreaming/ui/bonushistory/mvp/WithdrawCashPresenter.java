package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;

/**
 * Its only request is withdraw; results return through WithdrawCashView.
 */
public interface WithdrawCashPresenter extends MvpPresenter<WithdrawCashView> {

    /**
     * The amount is in fen; channel 1 is WeChat.
     */
    void withdraw(int amountFen, int channel);
}

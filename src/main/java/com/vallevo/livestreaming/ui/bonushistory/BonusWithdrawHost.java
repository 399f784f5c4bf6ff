package com.vallevo.livestreaming.ui.bonushistory;

/**
 * Host of the step-by-step withdraw fragments (amount, WeChat binding, confirmation).
 */
public interface BonusWithdrawHost {

    void goBack();

    /**
     * The amount is in fen, e.g. 1000 for 10.00.
     */
    void onAmountEntered(int amountFen);

    /**
     * Binding and a missing wxpay account are reported separately, as two different calls.
     */
    void onWeiXinBound();

    void onWxpayAccountMissing();

    void exitWithdraw();
}

/*
 * View callbacks for a cash withdrawal: progress comes from ProgressView, then either success or
 * an error given as a string resource.
 */
package com.vallevo.livestreaming.ui.bonushistory.mvp;

import android.support.annotation.StringRes;

import com.vallevo.common.base.ProgressView;

public interface WithdrawCashView extends ProgressView {

    void onWithdrawSuccess();

    void onWithdrawError(@StringRes int messageRes);
}

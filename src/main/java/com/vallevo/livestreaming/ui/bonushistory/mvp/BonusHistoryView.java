/*
 * Callbacks the bonus history presenter uses to push the amount, record lists and loading, empty
 * or error states to the screen; it extends ProgressView.
 */
package com.vallevo.livestreaming.ui.bonushistory.mvp;

import com.vallevo.common.base.ProgressView;
import com.vallevo.livestreaming.model.AmountResult;
import com.vallevo.livestreaming.model.legacy.user.money.MoneyRecord;

import java.util.List;

public interface BonusHistoryView extends ProgressView{

    void showAmount(AmountResult priceResult);

    void showRecords(List<MoneyRecord> records);

    void showLoading();

    void appendRecords(List<MoneyRecord> records);

    void hideLoading();


    void showEmpty();
    void showError();

    void hideEmpty();

}

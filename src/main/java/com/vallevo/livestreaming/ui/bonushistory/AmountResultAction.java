/*
 * Forwards each AmountResult from the presenter's balance requests to its package-private
 * showBalance; changeType subscribes it after observeOn(mainThread), so it runs on the main
 * thread.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import com.vallevo.livestreaming.model.AmountResult;

import rx.functions.Action1;

final class AmountResultAction implements Action1<AmountResult> {

    private final BonusHistoryPresenter presenter;

    private AmountResultAction(BonusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<AmountResult> create(BonusHistoryPresenter presenter) {
        return new AmountResultAction(presenter);
    }

    @Override public void call(AmountResult amountResult) {
        presenter.showBalance(amountResult);
    }
}

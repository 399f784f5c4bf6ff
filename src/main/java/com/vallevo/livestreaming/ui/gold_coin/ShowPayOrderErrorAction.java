/*
 * Rx error callback for createPayOrder: passes the Throwable to onCreateOrderError, which shows
 * one fixed failure message.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import rx.functions.Action1;

final class ShowPayOrderErrorAction implements Action1 {
    private final GoldCoinPresenter presenter;

    private ShowPayOrderErrorAction(final GoldCoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(GoldCoinPresenter presenter) {
        return new ShowPayOrderErrorAction(presenter);
    }

    @Override
    public void call(final Object object) {
        presenter.onCreateOrderError((Throwable) object);
    }
}

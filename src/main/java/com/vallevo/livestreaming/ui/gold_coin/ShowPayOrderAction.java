/*
 * Rx success callback for createPayOrder: casts the emitted value to PayOrder and hands it to
 * onPayOrderLoaded, which forwards it to the view for payment.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import com.vallevo.livestreaming.model.bc_info.types.money.PayOrder;

import rx.functions.Action1;

final class ShowPayOrderAction implements Action1 {
    private final GoldCoinPresenter presenter;

    private ShowPayOrderAction(final GoldCoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(GoldCoinPresenter presenter) {
        return new ShowPayOrderAction(presenter);
    }

    @Override
    public void call(final Object object) {
        presenter.onPayOrderLoaded((PayOrder) object);
    }
}

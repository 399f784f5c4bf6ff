/*
 * Rx success callback for topUp: passes the emitted value to onTopUpSuccess, which ignores its
 * content and tells the view to refresh the balance.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import rx.functions.Action1;

final class TopUpSuccessAction implements Action1 {
    private final GoldCoinPresenter presenter;

    private TopUpSuccessAction(final GoldCoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(GoldCoinPresenter presenter) {
        return new TopUpSuccessAction(presenter);
    }

    @Override
    public void call(final Object aBoolean) {
        presenter.onTopUpSuccess(aBoolean);
    }
}

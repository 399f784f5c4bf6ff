/*
 * Rx error callback for topUp: hands the Throwable to onTopUpError, where its error code picks the
 * message.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import rx.functions.Action1;

final class TopUpErrorAction implements Action1 {
    private final GoldCoinPresenter presenter;

    private TopUpErrorAction(final GoldCoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(GoldCoinPresenter presenter) {
        return new TopUpErrorAction(presenter);
    }

    @Override
    public void call(final Object object) {
        presenter.onTopUpError((Throwable) object);
    }
}

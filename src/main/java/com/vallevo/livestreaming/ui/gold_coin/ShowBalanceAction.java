/*
 * Rx success callback for loadBalance: casts each emitted value to UserCoin and passes it to the
 * presenter's onCoinBalanceLoaded. Action1 is used raw, so a value of any other type fails at the
 * cast.
 */
package com.vallevo.livestreaming.ui.gold_coin;

import com.vallevo.livestreaming.model.user_info.types.UserCoin;

import rx.functions.Action1;

final class ShowBalanceAction implements Action1 {
    private final GoldCoinPresenter presenter;

    private ShowBalanceAction(final GoldCoinPresenter presenter) {
        super();
        this.presenter = presenter;
    }

    public static Action1 create(GoldCoinPresenter presenter) {
        return new ShowBalanceAction(presenter);
    }

    @Override
    public void call(final Object object) {
        presenter.onCoinBalanceLoaded((UserCoin) object);
    }
}

/*
 * Forwards each Throwable from the verification-status request to the presenter's onError; it is
 * subscribed after observeOn(mainThread), so it runs on the main thread.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {

    private final BonusHistoryPresenter presenter;

    private ErrorAction(BonusHistoryPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(BonusHistoryPresenter presenter) {
        return new ErrorAction(presenter);
    }

    @Override public void call(Throwable e) {
        presenter.onError(e);
    }
}

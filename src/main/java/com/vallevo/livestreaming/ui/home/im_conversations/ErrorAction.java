/*
 * Routes an RxJava error to IMConversationsPresenter.onOwnerLoadError together with the Pair
 * captured at create time, so the presenter knows which entry failed. LoadUserInfoAction carries
 * the same kind of Pair to onOwnerLoaded.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
    private final IMConversationsPresenter presenter;
    private final Pair pair;

    private ErrorAction(IMConversationsPresenter presenter, Pair pair) {
        this.presenter = presenter;
        this.pair = pair;
    }

    public static Action1<Throwable> create(IMConversationsPresenter presenter,
                                            Pair pair) {
        return new ErrorAction(presenter, pair);
    }

    @Override public void call(Throwable throwable) {
        presenter.onOwnerLoadError(pair, throwable);
    }
}

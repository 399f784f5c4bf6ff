package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v4.k.l_2;

import rx.functions.Action1;

/**
 * Error counterpart of LoadUserInfoAction: passes the same pair with the failure, so the presenter
 * knows which item's owner lookup failed.
 */
final class ErrorAction implements Action1<Throwable> {
    private final IMConversationsPresenter presenter;
    private final l_2 pair;

    private ErrorAction(IMConversationsPresenter presenter, l_2 pair) {
        this.presenter = presenter;
        this.pair = pair;
    }

    public static Action1<Throwable> create(IMConversationsPresenter presenter,
                                            l_2 pair) {
        return new ErrorAction(presenter, pair);
    }

    @Override public void call(Throwable throwable) {
        presenter.onOwnerLoadError(pair, throwable);
    }
}

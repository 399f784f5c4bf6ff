/*
 * Adapts HeaderPresenter.onAcceptError to an RxJava Action1<Throwable>. OthersProfileErrorAction
 * has the same shape but calls onSendRequestError instead.
 */
package com.vallevo.livestreaming.ui.profile.other;

import rx.functions.Action1;

final class OthersProfileThrowableAction implements Action1<Throwable> {

    private final HeaderPresenter presenter;

    private OthersProfileThrowableAction(HeaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(HeaderPresenter presenter) {
        return new OthersProfileThrowableAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onAcceptError(throwable);
    }
}

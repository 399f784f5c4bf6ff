/*
 * Adapts HeaderPresenter.onSendRequestError to an RxJava Action1<Throwable> so it can serve as the
 * error handler of a subscription.
 */
package com.vallevo.livestreaming.ui.profile.other;

import rx.functions.Action1;

final class OthersProfileErrorAction implements Action1<Throwable> {

    /**
     * The presenter is held by a strong reference for as long as this action is referenced.
     */
    private final HeaderPresenter presenter;

    private OthersProfileErrorAction(HeaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(HeaderPresenter presenter) {
        return new OthersProfileErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.onSendRequestError(throwable);
    }
}

/*
 * An Rx error handler bound to one presenter through create(). Each Throwable it receives is
 * handed to that presenter's handleError, so a subscription reports its failures through that
 * presenter.
 */
package com.vallevo.livestreaming.ui.edit_info;

import rx.functions.Action1;

final class ShowErrorAction implements Action1<Throwable> {
    private final SelfProfileEditPresenter presenter;

    private ShowErrorAction(SelfProfileEditPresenter selfProfileEditPresenter) {
        this.presenter = selfProfileEditPresenter;
    }

    @Override
    public void call(Throwable throwable) {
        presenter.handleError(throwable);
    }

    public static Action1<Throwable> create(SelfProfileEditPresenter selfProfileEditPresenter) {
        return new ShowErrorAction(selfProfileEditPresenter);
    }
}

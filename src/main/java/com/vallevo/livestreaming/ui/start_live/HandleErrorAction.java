/*
 * RxJava error callback that forwards every throwable from the start-live subscription to the
 * presenter. The presenter picks the forbidden or failed message and then runs the shared network
 * error handling.
 */
package com.vallevo.livestreaming.ui.start_live;

import rx.functions.Action1;

final class HandleErrorAction implements Action1<Throwable> {
    private final StartLivePresenter presenter;

    private HandleErrorAction(StartLivePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Throwable> create(StartLivePresenter presenter) {
        return new HandleErrorAction(presenter);
    }

    @Override
    public void call(Throwable throwable) {
        presenter.handleError(throwable);
    }
}

/*
 * Wraps LocalSearchPresenterImpl as an RxJava Action1 for the search bar's visibility stream,
 * passing each Boolean to onSearchVisibilityChanged, which ends the search on false.
 */
package com.vallevo.livestreaming.ui.local_search;

import rx.functions.Action1;

final class ExitSearchAction implements Action1<Boolean> {

    private final LocalSearchPresenterImpl presenter;

    private ExitSearchAction(LocalSearchPresenterImpl presenter) {
        this.presenter = presenter;
    }

    public static Action1<Boolean> create(LocalSearchPresenterImpl presenter) {
        return new ExitSearchAction(presenter);
    }

    @Override
    public void call(Boolean visible) {
        presenter.onSearchVisibilityChanged(visible);
    }
}

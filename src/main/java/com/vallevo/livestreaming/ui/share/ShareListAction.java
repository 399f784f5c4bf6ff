/*
 * Adapts SharePresenter.showShares to an RxJava Action1 so it can serve as the onNext handler.
 * Each emitted item is cast to List, so any other type raises ClassCastException.
 */
package com.vallevo.livestreaming.ui.share;

import java.util.List;

import rx.functions.Action1;

final class ShareListAction implements Action1 {
    private final SharePresenter presenter;

    private ShareListAction(SharePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(SharePresenter presenter) {
        return new ShareListAction(presenter);
    }

    @Override
    public void call(Object o) {
        this.presenter.showShares((List) o);
    }
}

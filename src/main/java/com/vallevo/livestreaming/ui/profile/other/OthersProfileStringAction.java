/*
 * Adapts HeaderPresenter.onRemarkUpdated to an RxJava Action1<String> so a string result can be
 * delivered to it.
 */
package com.vallevo.livestreaming.ui.profile.other;

import rx.functions.Action1;

final class OthersProfileStringAction implements Action1<String> {

    private final HeaderPresenter presenter;

    private OthersProfileStringAction(HeaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(HeaderPresenter presenter) {
        return new OthersProfileStringAction(presenter);
    }

    @Override
    public void call(String s) {
        // The string is forwarded as received, with no null check here.
        presenter.onRemarkUpdated(s);
    }
}

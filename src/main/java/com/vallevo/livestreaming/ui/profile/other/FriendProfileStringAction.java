/*
 * Wraps FriendProfilePresenter.showMessage as an RxJava Action1<String>, the onNext handler that
 * sendFriendRequest uses for the resolved name.
 */
package com.vallevo.livestreaming.ui.profile.other;

import rx.functions.Action1;

final class FriendProfileStringAction implements Action1<String> {

    private final FriendProfilePresenter presenter;

    private FriendProfileStringAction(FriendProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<String> create(FriendProfilePresenter presenter) {
        return new FriendProfileStringAction(presenter);
    }

    @Override
    public void call(String s) {
        // No null check here; showMessage checks only that a view is attached.
        presenter.showMessage(s);
    }
}

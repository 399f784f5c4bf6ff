/*
 * Wraps FriendProfilePresenter.showFriendInfo as an RxJava Action1<Friend>, the onNext handler
 * that loadUserInfo subscribes with.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.types.Friend;

import rx.functions.Action1;

final class FriendProfileFriendAction implements Action1<Friend> {

    private final FriendProfilePresenter presenter;

    private FriendProfileFriendAction(FriendProfilePresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<Friend> create(FriendProfilePresenter presenter) {
        return new FriendProfileFriendAction(presenter);
    }

    @Override
    public void call(Friend friend) {
        // A null friend is passed through unchanged; showFriendInfo is the one that drops it.
        presenter.showFriendInfo(friend);
    }
}

/*
 * Reports the Boolean outcome of a friend removal to IMConversationsPresenter.onFriendRemoved. The
 * friend id is captured at create time because the Boolean alone does not say which friend it
 * concerns.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import rx.functions.Action1;

final class FriendRemovedAction implements Action1<Boolean> {
    private final IMConversationsPresenter presenter;
    private final long friendId;

    private FriendRemovedAction(IMConversationsPresenter presenter, long friendId) {
        this.presenter = presenter;
        this.friendId = friendId;
    }

    public static Action1<Boolean> create(IMConversationsPresenter presenter, long friendId) {
        return new FriendRemovedAction(presenter, friendId);
    }

    @Override
    public void call(Boolean success) {
        presenter.onFriendRemoved(friendId, success);
    }
}

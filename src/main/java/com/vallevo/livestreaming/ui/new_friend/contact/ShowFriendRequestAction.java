/*
 * Success handler for sendFriendRequest. It receives the Pair built by FriendPairFunc, request
 * first and user info second, and passes it to showFriendInfo, which hands both to the view if it
 * is still attached.
 */
package com.vallevo.livestreaming.ui.new_friend.contact;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class ShowFriendRequestAction implements Action1 {
    private final ContactNewFriendPresenter presenter;

    private ShowFriendRequestAction(ContactNewFriendPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1 create(ContactNewFriendPresenter presenter) {
        return new ShowFriendRequestAction(presenter);
    }

    @Override
    public void call(Object obj) {
        presenter.showFriendInfo((Pair<FriendRequest, UserInfoModel>)obj);
    }
}

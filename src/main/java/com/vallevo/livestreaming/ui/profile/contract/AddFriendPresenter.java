/*
 * Add-friend presenter contract: send a request with a message by numeric uid, accept an incoming
 * request, or request by string ids.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;

public interface AddFriendPresenter extends MvpPresenter<AddFriendView> {

    void sendRequestWithMessage(long uid, String message);

    void acceptRequest(FriendRequest request);

    void requestAddFriend(String to_uid, String content, String source);
}

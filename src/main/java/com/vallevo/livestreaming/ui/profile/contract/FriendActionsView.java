/*
 * View side of friend actions: shows actions for a friend or a non-friend, reports star updates
 * succeeding or failing, and toggles a progress indicator.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.NonFriend;

public interface FriendActionsView extends MvpView {
    void onStarUpdated();
    void showFriendActions(Friend friend);
    void showNonFriendActions(NonFriend nonFriend);
    void showProgress();

    void hideProgress();

    void onStarUpdateFailed();
}

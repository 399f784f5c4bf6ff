/*
 * Profile screen callbacks: a loading state, a publisher feed, a friend's details, or an error
 * message to show.
 */
package com.vallevo.livestreaming.ui.profile.contract;

import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.livestreaming.model.bc_info.types.BcPublisherFeed;
import com.vallevo.livestreaming.model.user_info.types.Friend;

public interface UserProfileView extends MvpView {

    void showLoading();

    void showPublisherFeed(BcPublisherFeed feed);

    void showFriend(Friend friend);

    void showError(String msg);
}

/*
 * Adapts HeaderPresenter.onFriendRequestSent to an RxJava Action1<UserInfoModel>, so that handler
 * receives the user info model.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class OthersProfileUserInfoAction implements Action1<UserInfoModel> {

    private final HeaderPresenter presenter;

    private OthersProfileUserInfoAction(HeaderPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UserInfoModel> create(HeaderPresenter presenter) {
        return new OthersProfileUserInfoAction(presenter);
    }

    @Override
    public void call(UserInfoModel userInfoModel) {
        // The model is handed over unchanged, null included.
        presenter.onFriendRequestSent(userInfoModel);
    }
}

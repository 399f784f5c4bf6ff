/*
 * Delivers a loaded UserInfoModel to IMConversationsPresenter.onOwnerLoaded along with the Pair
 * captured at create time, so the presenter can match the owner to its entry. ErrorAction carries
 * the same kind of Pair to onOwnerLoadError on the failure path.
 */
package com.vallevo.livestreaming.ui.home.im_conversations;

import android.support.v4.util.Pair;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class LoadUserInfoAction implements Action1<UserInfoModel> {
    private final IMConversationsPresenter presenter;
    private final Pair pair;

    private LoadUserInfoAction(IMConversationsPresenter presenter, Pair pair) {
        this.presenter = presenter;
        this.pair = pair;
    }

    public static Action1<UserInfoModel> create(
            IMConversationsPresenter presenter,
            Pair pair) {
        return new LoadUserInfoAction(presenter, pair);
    }

    @Override
    public void call(UserInfoModel userInfoModel) {
        presenter.onOwnerLoaded(pair, userInfoModel);
    }
}

/*
 * Adapts OthersProfileInfoPresenter.showUserInfo to an RxJava Action1<UserInfoModel>, the success
 * handler that loadUserInfo subscribes with.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class OthersProfileInfoPresenterAction implements Action1<UserInfoModel> {

    private final OthersProfileInfoPresenter presenter;

    private OthersProfileInfoPresenterAction(OthersProfileInfoPresenter presenter) {
        this.presenter = presenter;
    }

    public static Action1<UserInfoModel> create(OthersProfileInfoPresenter presenter) {
        return new OthersProfileInfoPresenterAction(presenter);
    }

    @Override
    public void call(UserInfoModel userInfoModel) {
        // Every emitted model is forwarded; the attachment check lives in showUserInfo.
        presenter.showUserInfo(userInfoModel);
    }
}

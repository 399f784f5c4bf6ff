/*
 * Maps each FriendRequest to an Observable of UserInfoModel by calling
 * HeaderPresenter.refreshUserInfo with a uid captured at creation.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.Observable;
import rx.functions.Func1;

final class OthersProfileFriendRequestFunc implements Func1<FriendRequest, Observable<UserInfoModel>> {

    private final HeaderPresenter presenter;
    /**
     * Fixed per instance, so every FriendRequest this function receives is paired with the same
     * uid; refreshing another user needs a new function from create.
     */
    private final long uid;

    private OthersProfileFriendRequestFunc(HeaderPresenter presenter, long uid) {
        this.presenter = presenter;
        this.uid = uid;
    }

    public static Func1<FriendRequest, Observable<UserInfoModel>> create(HeaderPresenter presenter,
            long uid) {
        return new OthersProfileFriendRequestFunc(presenter,uid);
    }

    @Override
    public Observable<UserInfoModel> call(FriendRequest friendRequest) {
        // The returned observable is whatever refreshUserInfo gives back.
        return presenter.refreshUserInfo(uid,friendRequest);
    }
}

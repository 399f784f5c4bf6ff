/*
 * Activity-scoped presenter for the search screen. searchUsers and requestFriend start RxJava
 * chains that work on the io scheduler and deliver on the main thread, and addSubscribe registers
 * each subscription. Results return through small Action1 classes to onUserFound, onSearchError,
 * onFriendRequestSent and onRequestError, and each of these touches the view only while it is
 * attached. A sent friend request is followed by a refresh of that user, so the view receives the
 * updated user.
 */
package com.vallevo.livestreaming.ui.search;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.search.mvp.SearchView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class SearchPresenter extends BasePresenter<SearchView> implements
        com.vallevo.livestreaming.ui.search.mvp.SearchPresenter {

    private final FriendRepo friendRepo;

    private final UserRepo userRepo;

    private final EventBus bus;

    @Inject
    SearchPresenter(
            FriendRepo friendRepo,
            UserRepo userRepo,
            EventBus bus
    ) {
        this.friendRepo = friendRepo;
        this.userRepo = userRepo;
        this.bus = bus;
    }


    @Override
    public void searchUsers(String content) {
        // Each emitted user is shown as a new one-item list through onUserFound, and any error
        // ends in showNoResult.
        addSubscribe(userRepo.searchUser(content)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserFoundAction.create(this), SearchErrorAction.create(this))
        );
    }

    void onUserFound(UserInfoModel user) {
        if (isViewAttached()) {
            List<UserInfoModel> results = new ArrayList<>();
            results.add(user);
            getView().showUsers(results);
        }
    }

    void onSearchError(Throwable e) {
        if (isViewAttached()) {
            getView().showNoResult();
        }
    }

    @Override
    public void requestFriend(long userId, String content) {
        // subscribeOn applies to the whole upstream, so both sendRequest and the refresh it
        // flatMaps into start on the io scheduler.
        addSubscribe(friendRepo.sendRequest(userId, content, false)
                .flatMap(RefreshUserInfoFunc.create(this, userId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(FriendRequestSuccessAction.create(this), FriendRequestErrorAction.create(this))
        );
    }

    /**
     * The request argument is not read; only the id decides which user is reloaded.
     */
    Observable refreshUserInfo(long userId, FriendRequest request) {
        return userRepo.refreshUserInfo(userId);
    }

    void onFriendRequestSent(UserInfoModel user) {
        if (isViewAttached()) {
            getView().showUser(user);
        }
    }

    void onRequestError(Throwable e) {
        if (isViewAttached()) {
            // An error code of 20406 switches to the empty view; any other error only hides the
            // progress indicator and leaves the current list in place.
            if (20406 == RetrofitUtils.getErrorCode(e)) {
                getView().showEmptyView();
            } else {
                getView().hideProgress();
            }
        }
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return this.bus;
    }

}

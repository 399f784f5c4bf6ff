/*
 * Drives an AddFriendView: it accepts an incoming friend request, sends a request with a greeting,
 * and resolves a name through LocationRepository. Each action subscribes a repository Observable
 * on the io scheduler and observes on the Android main thread. It registers the subscription with
 * addSubscribe and hands results to package-private callbacks, which touch the view only while one
 * is attached. Posting ImmutableLong uid events on the shared EventBus is the only work done
 * outside that check.
 */
package com.vallevo.livestreaming.ui.profile.other;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.model.user_info.types.FriendRequest;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.events.ImmutableLong;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendPresenter;
import com.vallevo.livestreaming.ui.profile.contract.AddFriendView;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class HeaderPresenter extends BasePresenter<AddFriendView> implements AddFriendPresenter {

    private final LocationRepository profileService;
    private final EventBus bus;

    private final UserRepo userRepo;
    private final FriendRepo friendRepo;

    @Inject
    HeaderPresenter(LocationRepository profileService, EventBus bus, UserRepo userRepo, FriendRepo friendRepo) {
        this.profileService = profileService;
        this.bus = bus;
        this.userRepo = userRepo;
        this.friendRepo = friendRepo;
    }

    @android.support.annotation.NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    /**
     * 接受好友请求
     */
    @Override
    public void acceptRequest(FriendRequest request) {
        // The accept call and the profile fetch run in sequence, so a failed accept never reaches
        // onRequestAccepted and goes to onAcceptError instead.
        addSubscribe(friendRepo.acceptRequest(request.id(), request.friend_uid())
               .flatMap(o -> fetchRequesterInfo(request, (FriendRequest) o))
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(
                       o -> onRequestAccepted((UserInfoModel) o),
                       e -> onAcceptError((Throwable) e)));
    }

    /**
     * The accept response is ignored, and the profile is looked up by the uid in the original
     * request, with the flag passed as false.
     */
    rx.Observable fetchRequesterInfo(FriendRequest request, FriendRequest response) {
        return userRepo.otherUserInfo(request.friend_uid(),false);
    }

    void onRequestAccepted(UserInfoModel u) {
        // The uid event is posted even with no view attached; the view update below also casts the
        // loaded model to Friend.
        bus.post(new ImmutableLong(u.uid()));

        if (isViewAttached()) {
            getView().showFriendAdded((Friend) u);
        }
    }

    void onAcceptError(Throwable e) {
        if (isViewAttached()) {
            // The error code chooses the view reaction: 20406 shows loading, 20407 hides it, and
            // any other code shows the request-sent state.
            int err = RetrofitUtils.getErrorCode(e);
            if (20406 == err) {
                getView().showLoading();
            } else if (20407 == err) {
                getView().hideLoading();
            } else {
                getView().showRequestSent();
            }
        }
    }

    /**
     * 请求添加好友
     */
    @Override
    public void sendRequestWithMessage(long friend_uid, String greeting) {
        // Once the request succeeds, the target's info is refreshed, and that refreshed model, not
        // the request response, is what onFriendRequestSent receives.
        addSubscribe(friendRepo.sendRequest(friend_uid, greeting,false)
                .flatMap(r -> refreshUserInfo(friend_uid, (FriendRequest) r))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(u -> onFriendRequestSent((UserInfoModel) u), e -> onSendRequestError((Throwable) e))

        );

    }

    rx.Observable refreshUserInfo(long friend_uid, FriendRequest r) {
        return userRepo.refreshUserInfo(friend_uid);
    }

    void onFriendRequestSent(UserInfoModel requester) {
        // The uid is posted only if the refreshed model is already a Friend; the view gets the
        // model either way.
        if (requester instanceof Friend) {
            bus.post(new ImmutableLong(requester.uid()));
        }

        if (isViewAttached()) {
            getView().showAddFriendInfo(requester);
        }
    }

    void onSendRequestError(Throwable error) {
        if (isViewAttached()) {
            int err = RetrofitUtils.getErrorCode(error);
            if (20406 == err) {
                getView().showLoading();
            } else {
                getView().showRequestFailed();
            }
        }
    }

    @Override
    public void requestAddFriend(String friend_id,String key,String username) {
        // Errors go to RxUtils.IgnoreErrorProcessor, so only a successfully resolved string
        // reaches onRemarkUpdated and the view.
        addSubscribe(profileService.resolveName(friend_id,key,username)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(s -> onRemarkUpdated((String) s), RxUtils.IgnoreErrorProcessor));
    }

    void onRemarkUpdated(String remark) {
        if (isViewAttached()) {
            getView().showRequestError(remark);
        }
    }

}

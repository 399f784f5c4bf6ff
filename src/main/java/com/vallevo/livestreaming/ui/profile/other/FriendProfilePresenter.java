/*
 * Presenter for the friend profile view that turns two repository streams into view calls.
 * loadUserInfo observes a friend's info and sends each emission through FriendProfileFriendAction
 * to showFriendInfo. sendFriendRequest resolves a location name and sends the string through
 * FriendProfileStringAction to showMessage. Both subscriptions are registered through addSubscribe
 * and deliver on the Android main thread, and each view call is skipped while no view is attached.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.profile.contract.UserProfilePresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserProfileView;
import com.vallevo.livestreaming.ui.profile.location.LocationRepository;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class FriendProfilePresenter extends BasePresenter<UserProfileView> implements UserProfilePresenter {
    private final FriendRepo friendRepo;
    private final LocationRepository friendProfileRepo;
    private final EventBus bus;

    @Inject
    FriendProfilePresenter(FriendRepo friendRepo, LocationRepository friendProfileRepo, EventBus bus) {
        this.friendRepo = friendRepo;
        this.friendProfileRepo = friendProfileRepo;
        this.bus = bus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void loadUserInfo(long friendUid) {
        // No subscribeOn is applied, so the repository observable is subscribed on the calling
        // thread unless it picks its own scheduler; only delivery moves to the main thread. Errors
        // go to RxUtils.IgnoreErrorProcessor, not to the view.
        addSubscribe(
                friendRepo.observeFriendInfo(friendUid)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                FriendProfileFriendAction.create(this),
                                RxUtils.IgnoreErrorProcessor)
        );
    }

    void showFriendInfo(Friend friend) {
        // Drops an emission that arrives while no view is attached, or a null friend, so
        // showFriend is never called with null.
        if (!isViewAttached() || null == friend) {
            return;
        }
        getView().showFriend(friend);
    }

    @Override
    public void sendFriendRequest(String province, String city, String district) {
        // The chain resolves province, city and district into a name on the IO scheduler and
        // passes the resulting string to showMessage on the main thread. Errors go to
        // RxUtils.IgnoreErrorProcessor.
        addSubscribe(
                friendProfileRepo.resolveName(province,city,district)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(FriendProfileStringAction.create(this),RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * The string goes to the view's showError, and only while a view is attached; unlike
     * showFriendInfo, a null value is passed on.
     */
    void showMessage(String string){
        if (isViewAttached()){
            getView().showError(string);
        }
    }
}

/*
 * Saves a friend's remark for EditRemarkView: updateRemark asks FriendRepo to store it, and the
 * returned Friend or error becomes a view callback. The repo call runs on an IO thread and results
 * come back on the Android main thread, so view methods are called from the UI thread.
 */
package com.vallevo.livestreaming.ui.profile.edit_remark;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkPresenter;
import com.vallevo.livestreaming.ui.profile.contract.EditRemarkView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class EditRemarkPresenterImpl extends BasePresenter<EditRemarkView> implements EditRemarkPresenter {

    private final EventBus bus;
    private final UserRepo userRepo;
    private final FriendRepo friendRepo;

    @Inject
    EditRemarkPresenterImpl(EventBus eventBus, UserRepo userRepo, FriendRepo friendRepo) {
        super();
        this.bus = eventBus;
        this.userRepo = userRepo;
        this.friendRepo = friendRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    /**
     * Each call starts a separate subscription held through addSubscribe; repeated submits are not
     * merged.
     */
    @Override
    public void updateRemark(long uid, String remark) {
        addSubscribe(
                friendRepo.updateRemark(uid, remark)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onFriendLoaded,this::onLoadError));
    }

    /**
     * Passes the remark stored on the returned Friend, not the argument that was sent, and skips
     * the call if the view detached meanwhile.
     */
    void onFriendLoaded(Friend friend) {
        if (isViewAttached()) {
            getView().onRemarkUpdated(friend.friendInfo().friend_remark());
        }
    }

    /**
     * The error itself is dropped; the view only learns that the update failed.
     */
    void onLoadError(Throwable e) {
        if (isViewAttached()) {
            getView().showUpdateFailed();
        }
    }
}

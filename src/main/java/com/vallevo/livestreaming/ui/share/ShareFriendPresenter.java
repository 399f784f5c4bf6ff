/*
 * Loads the friend list from FriendRepo and passes it to the attached ShareContract.View.
 * loadFriends fetches on the io scheduler and delivers on the Android main thread to
 * onFriendsLoaded, through FriendsLoadedAction. Errors go to RxUtils.NetErrorProcessor.
 */
package com.vallevo.livestreaming.ui.share;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.ui.share.mvp.ShareContract;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class ShareFriendPresenter extends BasePresenter<ShareContract.View> implements ShareContract.Presenter {

    private final EventBus eventBus;
    private final FriendRepo friendRepo;

    @Inject
    public ShareFriendPresenter(EventBus eventBus, FriendRepo friendRepo) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadFriends() {
        // The subscription is handed to BasePresenter's addSubscribe.
        addSubscribe(friendRepo.getFriends().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(FriendsLoadedAction.create(this), RxUtils.NetErrorProcessor));
    }

    void onFriendsLoaded(List friendInfoModels) {
        // A result that arrives after the view has detached is dropped rather than shown.
        if (isViewAttached()) {
            getView().showFriends(friendInfoModels);
        }
    }
}

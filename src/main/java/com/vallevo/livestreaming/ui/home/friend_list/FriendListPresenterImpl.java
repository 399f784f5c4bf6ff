/*
 * Loads two things for the friends tab: the friend list from FriendRepo and the new friend request
 * count from CommonApi. Each request runs on the io scheduler, and its result comes back on the
 * main thread. There it reaches the view only if the view is still attached. Each subscription
 * goes to addSubscribe of BasePresenter. The two loads are independent, so either can be called
 * first or alone.
 */
package com.vallevo.livestreaming.ui.home.friend_list;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonUnread;
import com.vallevo.livestreaming.model.user_info.FriendRepo;
import com.vallevo.livestreaming.model.user_info.types.Friend;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListPresenter;
import com.vallevo.livestreaming.ui.home.friend_list.contract.FriendListView;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Friends tab: the friend list, and the count of new friend requests shown on the list header.
 */
@ActivityScope
public class FriendListPresenterImpl extends BasePresenter<FriendListView> implements FriendListPresenter {

    private final EventBus eventBus;
    private final FriendRepo friendRepo;
    private final CommonApi commonApi;

    @Inject
    FriendListPresenterImpl(EventBus eventBus, FriendRepo friendRepo, CommonApi commonApi) {
        this.eventBus = eventBus;
        this.friendRepo = friendRepo;
        this.commonApi = commonApi;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void loadFriends() {
        // Switching to the main thread before subscribing lets onFriendsLoaded touch views.
        // Network failures go to NetErrorProcessor instead of the view.
        addSubscribe(friendRepo.getFriends()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFriendsLoaded, RxUtils.NetErrorProcessor));
    }

    /**
     * The request may finish after the view detached; the result is then dropped instead of
     * calling a missing view.
     */
    void onFriendsLoaded(List<Friend> friends) {
        if (isViewAttached()) {
            getView().showFriends(friends);
        }
    }

    /**
     * 刷新新的好友请求数
     */
    @Override
    public void refreshFriends() {
        // Failures here go to IgnoreErrorProcessor, so a failed count leaves the header as it was,
        // unlike loadFriends.
        addSubscribe(commonApi.getCommonUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnreadLoaded, RxUtils.IgnoreErrorProcessor));
    }

    /**
     * Only new_friend_unread_count is used; the other fields of CommonUnread are ignored here.
     */
    void onUnreadLoaded(CommonUnread unread) {
        if (isViewAttached()) {
            getView().showFriendCount(unread.new_friend_unread_count());
        }
    }
}

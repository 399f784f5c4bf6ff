/*
 * Loads the members of a group for the mention screen. searchUser fetches users for the group id
 * on the IO scheduler, sorts them with UserSorter.sortFriends, and delivers the list on the main
 * thread to the view's showGroupMembers. Errors go to RxUtils.IgnoreErrorProcessor, so after a
 * failed fetch showMembers is never called. The subscription is registered through addSubscribe.
 */
package com.vallevo.livestreaming.ui.mention_user;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserSorter;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.mention_user.mvp.MentionUserContract;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.chat.api.UserInfoProvider;

/**
 * MVP Presenter.
 */
public class MentionUserPresenter extends BasePresenter<MentionUserContract.View> implements MentionUserContract.Presenter {

    private final EventBus eventBus;
    private final UserInfoProvider userInfoProvider;

    @Inject
    MentionUserPresenter(EventBus eventBus, UserInfoProvider userInfoProvider){
        this.eventBus = eventBus;
        this.userInfoProvider = userInfoProvider;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    @Override
    public void searchUser(String groupImId) {
        // doOnNext runs before observeOn, so sorting happens off the main thread, and because its
        // return value is discarded, the sort takes effect only by changing the list itself.
        addSubscribe(userInfoProvider.fetchUsers(groupImId, false)
                        .subscribeOn(Schedulers.io())
                        .doOnNext(list -> UserSorter.sortFriends(list))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(r -> showMembers(r), RxUtils.IgnoreErrorProcessor)
        );
    }

    void showMembers(List<UserInfoModel> users) {
        // The view may detach while the fetch runs, and results that arrive then are dropped.
        if(isViewAttached()) {
            getView().showGroupMembers(users);
        }
    }
}

/*
 * Runs a user search for the member list screen and hands the results to the attached
 * UserListView. searchUsers asks UserInfoProvider for users matching a keyword on an IO thread and
 * moves delivery to the Android main thread. Each list it emits is routed through MemberListAction
 * into showMembers.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import tv.evrovel.chat.api.UserInfoProvider;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserListView;
import com.vallevo.livestreaming.ui.group_setting.mvp.UserSearchPresenter;

public class AllGroupMemberPresenter extends BasePresenter<UserListView> implements UserSearchPresenter {

    private final EventBus bus;
    private final UserInfoProvider memberRepo;

    @Inject
    AllGroupMemberPresenter(EventBus bus, UserInfoProvider memberRepo) {
        this.bus = bus;
        this.memberRepo = memberRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void searchUsers(String keyword) {
        // The subscription is handed to addSubscribe on BasePresenter. Errors go to
        // RxUtils.IgnoreErrorProcessor instead of showMembers, so a failed search sends no update
        // to the view.
        addSubscribe(
                memberRepo.fetchUsers(keyword, false)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(MemberListAction.create(this), RxUtils.IgnoreErrorProcessor)
        );
    }

    /**
     * Results that arrive after the view has detached are dropped instead of being delivered.
     */
    void showMembers(List data) {
        if (isViewAttached()) {
            getView().showUsers(data);
        }
    }
}

/*
 * Loads another user's info and shows it on a UserInfoView. loadUserInfo refreshes the user
 * through UserRepo on the IO scheduler and delivers on the main thread. Each result goes through
 * OthersProfileInfoPresenterAction to showUserInfo, which passes it on only while a view is
 * attached.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoPresenter;
import com.vallevo.livestreaming.ui.profile.contract.UserInfoView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

@ActivityScope
public class OthersProfileInfoPresenter extends BasePresenter<UserInfoView> implements UserInfoPresenter {

    private final UserRepo userRepo;
    private final EventBus bus;

    @Inject
    OthersProfileInfoPresenter(EventBus bus, UserRepo userRepo) {
        this.bus = bus;
        this.userRepo = userRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void loadUserInfo(final long userId) {
        // Errors go to RxUtils.NetErrorProcessor instead of the view; the subscription is
        // registered through addSubscribe.
        addSubscribe(
                userRepo.refreshUserInfo(userId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(
                                OthersProfileInfoPresenterAction.create(this),
                                RxUtils.NetErrorProcessor
                        )
        );
    }

    void showUserInfo(UserInfoModel userInfoModel) {
        // Guards only on attachment; the model reaches the view as received, null included.
        if (isViewAttached()) {
            getView().showUserInfo(userInfoModel);
        }
    }
}

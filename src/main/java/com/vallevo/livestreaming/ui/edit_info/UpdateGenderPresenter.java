/*
 * Saves the user's gender: saveGender sends the value for the id from ValleVoApp.selfUid() to the
 * user repository on the io scheduler and handles the reply on the main thread. On success the
 * returned Self replaces the app-wide basic info, and an attached view is given the gender the
 * server returned. On failure an attached view is told the update failed, and the error goes to
 * NetErrorProcessor.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderPresenter;
import com.vallevo.livestreaming.ui.edit_info.contract.GenderView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 修改性别的 Presenter
 */
@ActivityScope
public class UpdateGenderPresenter extends BasePresenter<GenderView> implements GenderPresenter {

    private final EventBus bus;

    private final UserRepo userRepo;

    @Inject
    UpdateGenderPresenter(EventBus bus, UserRepo userRepo) {
        this.bus = bus;
        this.userRepo = userRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void saveGender(int gender) {
        addSubscribe(userRepo
                .updateGender(ValleVoApp.selfUid(), gender)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUpdateSuccess, this::onUpdateError)
        );
    }

    void onUpdateSuccess(Self self) {
        ValleVoApp.getInstance().updateBasicInfo(self);

        if (isViewAttached()) {
            // Shows self.gender() from the reply rather than the value passed to saveGender, so
            // the view reflects what was actually stored.
            getView().saveGender(self.gender());
        }
    }

    void onUpdateError(Throwable e) {

        if (isViewAttached()) {
            getView().showUpdateFailed();
        }

        RxUtils.NetErrorProcessor.call(e);
    }
}

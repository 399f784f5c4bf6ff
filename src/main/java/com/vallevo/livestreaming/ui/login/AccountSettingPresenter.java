/*
 * Presenter for the account-setting screen that runs two network flows. sendVerifyCode uploads an
 * avatar image from a local path through MultiMediaApi, and login saves the username and avatar
 * path for the current user through UserRepo. Each flow is registered with addSubscribe, does its
 * work on the io scheduler and reports to a success callback and an error callback on the main
 * thread. The callbacks touch the view only while it is attached, and both error callbacks always
 * pass the error to RxUtils.NetErrorProcessor.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.login.mvp.LoginView;
import com.vallevo.livestreaming.ui.login.mvp.LoginPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

@ActivityScope
public class AccountSettingPresenter extends BasePresenter<LoginView> implements LoginPresenter {

    private EventBus eventBus;
    private MultiMediaApi multiMediaApi;
    private UserRepo userRepo;
    private Resources resources;
    private final Context context;


    @Inject
    AccountSettingPresenter(EventBus eventBus, MultiMediaApi multiMediaApi, UserRepo userRepo, Resources resources, Context context) {
        this.eventBus = eventBus;
        this.multiMediaApi = multiMediaApi;
        this.userRepo = userRepo;
        this.resources = resources;
        this.context = context;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Override
    public void sendVerifyCode(String avatarPath) {
        // An empty or null path shows the upload-failure message and starts no request.
        if (TextUtils.isEmpty(avatarPath)) {
            if (isViewAttached()) {
                getView().showMessage(resources.getString(R.string.account_setting_upload_avatar_fail));
            }
            return;
        }
        // Upload runs on the io scheduler and results come back on the scheduler from rx.android.schedulers.AndroidSchedulers;
        // addSubscribe ties the subscription to the presenter.
        addSubscribe(rx.Observable.just(avatarPath).flatMap(MultiMediaUtil.uploadHeadImg(multiMediaApi, context))
                .subscribeOn(Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread()).subscribe(this::onAvatarUploaded, this::onUploadAvatarError));


    }

    void onAvatarUploaded(MediaUrl mediaUrl) {
        if (isViewAttached()) {
            getView().showError(mediaUrl.getPic_url());
        }
    }


    void onUploadAvatarError(Throwable e) {
        if (isViewAttached()) {
            getView().showMessage(resources.getString(R.string.account_setting_upload_avatar_fail));
        }

        // This runs whether or not a view is attached, so network error handling still happens
        // after the screen is gone.
        RxUtils.NetErrorProcessor.call(e);
    }

    @Override
    public void login(String avatarPath, String userName) {
        // The uid is read when login is called, not when the request completes.
        addSubscribe(userRepo.updateUsernameAndAvatar(ValleVoApp.selfUid(), userName, avatarPath)
                .subscribeOn(Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(this::onUserUpdated, this::onSaveError));
    }


    void onUserUpdated(Self self) {
        if (isViewAttached()) {
            // The app-wide basic info is updated only while the view is attached, so a result that
            // arrives after detach is dropped entirely.
            ValleVoApp.getInstance().updateBasicInfo(self);
            getView().showUserInfo(self);
        }
    }

    void onSaveError(Throwable e) {
        if (isViewAttached()) {
            // Only error code 10012 hides the loading state here; any other code leaves the view
            // as it is and is handled only by the shared processor below.
            if (10012 == RetrofitUtils.getErrorCode(e)) {
                getView().hideLoading();
            }
        }
        RxUtils.NetErrorProcessor.call(e);
    }

}

/*
 * Drives the user verification screen. showLoading reads the verify status through
 * UserVerifyRepository and passes it to the view. openCamera runs a WeiXin login through ShareUtil
 * and binds the returned token to the current user through UserRepo. Both network chains run on
 * the io scheduler, deliver on the main thread and are registered with addSubscribe. Server error
 * codes choose which view method is called.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.app.Activity;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.UserVerifyStatus;
import com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class UserVerifyPresenter extends BasePresenter<UserVerifyView>  implements com.vallevo.livestreaming.ui.user_verify.mvp.UserVerifyPresenter {

    private final EventBus bus;
    private final Gson gson;
    private final SelfInfoApi selfInfoApi;
    private final UserRepo userRepo;

    @Inject
    UserVerifyPresenter(EventBus bus, Gson gson, SelfInfoApi selfInfoApi, UserRepo userRepo) {
        this.bus = bus;
        this.gson = gson;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
    }

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void showLoading() {
        // The status may come from the cached preference instead of the server;
        // UserVerifyRepository decides which.
        Observable<UserVerifyStatus> userInfoObservable = UserVerifyRepository.getVerifyStatus(gson, selfInfoApi);
        addSubscribe(userInfoObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(status -> showVerifyStatus((UserVerifyStatus) status), throwable -> handleStatusError((Throwable) throwable)));
    }

    void showVerifyStatus(UserVerifyStatus status) {
        if (isViewAttached()) {
            getView().showVerifyStatus(status);
        }
    }

    /**
     * Only error code 20217 reaches the view, where it calls showLoading; any other error is
     * dropped with no feedback.
     */
    void handleStatusError(Throwable e) {
        if (20217 == RetrofitUtils.getErrorCode(e) && isViewAttached()) {
            getView().showLoading();
        }
    }

    @Override
    public void openCamera(Activity activity) {
        // Without WeiXin installed no login is attempted, and the view only has its loading
        // hidden.
        if (!me.shaohui.shareutil.ShareUtil.isWeiXinInstalled(activity)) {
            if (isViewAttached())
                getView().hideLoading();
            return;
        }
        // Results arrive through the listener below; only loginSuccess continues to the bind
        // request, and the other callbacks just reset the view.
        me.shaohui.shareutil.LoginUtil.login(activity, 3, new me.shaohui.shareutil.login.LoginListener() {
            @Override
            public void loginSuccess(me.shaohui.shareutil.login.LoginResult result) {
                bindWeixinAccount(result.getToken());
            }

            @Override
            public void beforeFetchUserInfo(me.shaohui.shareutil.login.result.BaseToken token) {

            }

            @Override
            public void loginFailure(Exception e) {
                if (isViewAttached())
                    getView().setSubmitEnabled(true);
            }

            @Override
            public void loginCancel() {
                // The toast is shown even when no view is attached, because it does not go through
                // getView.
                if (isViewAttached())
                    getView().stopProgress(true);
                ToastUtils.showShortToast(R.string.auth_cancel);
            }
        }, false);
    }

    private void bindWeixinAccount(me.shaohui.shareutil.login.result.BaseToken wxLoginInfo) {
        // Pairing the token with the returned Self keeps both values available to
        // handleBoundAccount, which reads only the Self half.
        addSubscribe(userRepo.bindWxLoginAccount(ValleVoApp.selfUid(), wxLoginInfo.getAccessToken(), wxLoginInfo.getOpenid())
                .map(userInfo -> Pair.create(wxLoginInfo, (Self) userInfo))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(pair -> handleBoundAccount((Pair) pair), throwable -> handleBindError((Throwable) throwable))
        );
    }

    void handleBoundAccount(Pair pair) {
        // The credential is updated before the attached check, so it is stored even if the view
        // has already gone.
        ValleVoApp.getInstance().updateCredential((Self) pair.second);
        if (isViewAttached()) {
            // An empty weixin_id on the returned Self means no success is shown; submit is only
            // enabled again.
            if (TextUtils.isEmpty(((Self) pair.second).weixin_id()))
                getView().setSubmitEnabled(true);
            else {
                ValleVoApp.getInstance().updateCredential((Self) pair.second);
                getView().showSuccess();
            }
        }
    }

    void handleBindError(Throwable e) {
        e.printStackTrace();
        if (isViewAttached()) {
            // The error code chooses the view's reaction. Any code other than the two checked
            // below falls back to re-enabling submit, the same reaction as loginFailure.
            Integer integer = RetrofitUtils.getErrorCode(e);
            if (20219 == integer)
                getView().showError();
            else if (20220 == integer)
                getView().showFailure();
            else
                getView().setSubmitEnabled(true);
        }
    }
}

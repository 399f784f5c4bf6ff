/*
 * Drives the phone signup, bind, password-reset and code-request flows for a BindPhoneView.
 * Requests run on the io scheduler, results arrive on the Android main thread, and each
 * subscription goes through BasePresenter's addSubscribe. Results come back through small callback
 * classes into the package-private onX methods, which update app-wide login state where needed and
 * touch the view only while it is attached. The code and existence requests use
 * RxUtils.NetErrorProcessor directly as their error handler.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;
import android.text.TextUtils;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.BooleanResult;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;
import com.vallevo.livestreaming.ui.login.mvp.BindPhonePresenter;
import com.vallevo.livestreaming.ui.login.mvp.BindPhoneView;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginWithPhonePresenter extends BasePresenter<BindPhoneView> implements BindPhonePresenter {

    @Override
    @android.support.annotation.NonNull
    protected EventBus getBus() {
        return bus;
    }


    private EventBus bus;

    private final SelfInfoApi selfInfoApi;
    private Resources resources;
    private CommonApi commonApi;
    private final UserRepo userRepo;

    /**
     * LoginWithPhonePresenterFactory calls this constructor, passing the five dependencies in this
     * order.
     */
    @Inject
    LoginWithPhonePresenter(EventBus bus,SelfInfoApi selfInfoApi, UserRepo userRepo, CommonApi commonApi, Resources resources) {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
        this.commonApi = commonApi;
        this.resources = resources;
    }

    @Override
    public void bindPhoneWithCode(String phone, String pwd, String code) {
        // subscribeOn(io) keeps the network call off the main thread, and observeOn(mainThread)
        // lets the callbacks work with views; the resulting subscription is handed to
        // BasePresenter's addSubscribe.
        addSubscribe(userRepo.signup(phone,pwd,code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        SignupSuccessCallback.create(this),
                        SignupErrorCallback.create(this)
                ));
    }


    /**
     * Records the new user as logged in before the view check, so the app state is set even if the
     * view has already detached.
     */
    void onSignupSuccess(Self user) {
        // 注册成功
        ValleVoApp.getInstance().loginSuccess(user);
        if (isViewAttached()) {
            getView().onBindSuccess();
        }
    }

    /**
     * If RetrofitUtils.getErrorCode returns 20213, an attached view gets showLoading; any other
     * code gets hideLoading. NetErrorProcessor receives the error whether or not a view is
     * attached.
     */
    void onSignupError(Throwable e) {
        if (isViewAttached()) {
            if (20213 == RetrofitUtils.getErrorCode(e)) {
                getView().showLoading();
            } else {
                getView().hideLoading();
            }
        }
        RxUtils.NetErrorProcessor.call(e);
    }


    @Override
    public void bindPhone(String phone, String code) {
        // The bind request uses the current user's uid from ValleVoApp.selfUid().
        addSubscribe(userRepo.bindPhone(ValleVoApp.selfUid(),phone,code).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        BindPhoneSuccessCallback.create(this),
                        BindPhoneErrorCallback.create(this)
                ));
    }


    /**
     * Unlike the signup and reset paths, this stores the returned user through updateCredential
     * rather than loginSuccess, then reports success the same way.
     */
    void onBindPhoneSuccess(Self user) {
        ValleVoApp.getInstance().updateCredential(user);
        if (isViewAttached()) {
            getView().onBindSuccess();
        }
    }

    void onBindPhoneError(Throwable e) {
        if (isViewAttached()) {
            if (20213 == RetrofitUtils.getErrorCode(e)) {
                getView().showLoading();
            } else {
                getView().hideLoading();
            }
        }
        RxUtils.NetErrorProcessor.call(e);

    }


    @Override
    public void resetPassword(String phone, String code,String pwd) {
        addSubscribe(userRepo.resetPassword(phone,code, pwd).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        ResetPasswordSuccessCallback.create(this),
                        ResetPasswordErrorCallback.create(this)
                ));
    }


    /**
     * Treats a reset as a full login by passing the returned Self to loginSuccess, then signals
     * the view through the same onBindSuccess that signup and binding use.
     */
    void onResetPasswordSuccess(Self user) {
        ValleVoApp.getInstance().loginSuccess(user);
        if (isViewAttached()) {
            getView().onBindSuccess();
        }
    }

    void onResetPasswordError(Throwable e) {
        if (isViewAttached()) {
            if (20213 == RetrofitUtils.getErrorCode(e)) {
                getView().showLoading();
            } else {
                getView().hideLoading();
            }
        }
        RxUtils.NetErrorProcessor.call(e);

    }

    @Override
    public void checkCode(String phone) {
        // TextUtils.isEmpty treats null and zero-length alike, so either one shows the
        // phone-format error and sends no request.
        if (TextUtils.isEmpty(phone)) {
            getView().showError(resources.getString(R.string.login_phone_format_error));
        } else {
            // Asks for the code over the "sms" channel; network failures go straight to
            // NetErrorProcessor with no view update.
            addSubscribe(commonApi.code(phone, "sms").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            SmsCodeResultCallback.create(this),
                            RxUtils.NetErrorProcessor
                    ));
        }
    }


    /**
     * A null result counts as failure: only a non-null result whose isSuccess() is true takes the
     * first branch, and anything else shows the request_verify_code_fail string.
     */
    void onSmsCodeResult(BooleanResult result) {
        if (isViewAttached()) {
            if (result != null && result.isSuccess()) {
                getView().onBindFailed();
            } else {
                getView().showError(resources.getString(R.string.request_verify_code_fail));
            }
        }
    }



    @Override
    public void requestBindCode(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getView().showError(resources.getString(R.string.login_phone_format_error));
        } else {
            // Follows the same flow as checkCode, but asks for the code over the "voice" channel
            // and routes the result to onVoiceCodeResult.
            addSubscribe(commonApi.code(phone, "voice").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            VoiceCodeResultCallback.create(this),
                            RxUtils.NetErrorProcessor
                    ));
        }
    }


    void onVoiceCodeResult(BooleanResult result) {
        if (isViewAttached()) {
            if (result != null && result.isSuccess()) {
                getView().onBindFailed();
            } else {
                getView().showError(resources.getString(R.string.request_verify_code_fail));
            }
        }
    }

    @Override
    public void checkPhoneBound(String phone) {
        // An empty phone is silently ignored here, whereas the code requests report a format
        // error.
        if (!TextUtils.isEmpty(phone)) {
            addSubscribe(selfInfoApi.isPhoneBind(phone).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            UserExistenceCallback.create(this),
                            RxUtils.NetErrorProcessor
                    ));
        }
    }


    /**
     * Hands the result's exist() and has_password() flags to setActionsEnabled on an attached
     * view; nothing happens while detached.
     */
    void onUserExistenceResult(UserExistenceResult userExistenceResult) {
        if (isViewAttached()) {
            getView().setActionsEnabled(userExistenceResult.exist(), userExistenceResult.has_password());
        }
    }


}

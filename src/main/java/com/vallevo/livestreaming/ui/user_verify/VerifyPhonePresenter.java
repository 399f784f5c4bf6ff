/*
 * Presenter that drives four network flows: binding a phone with a code, requesting an SMS code,
 * requesting a voice code and checking whether a phone is already bound. Each flow subscribes on
 * the io scheduler, delivers on the Android main thread and is registered with addSubscribe, with
 * results routed through small Action1 classes back into the package-private handlers here. Every
 * handler checks isViewAttached before touching the view; updateSelfCredential still updates the
 * app credential when no view is attached.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.res.Resources;
import android.support.annotation.NonNull;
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
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailPresenter;
import com.vallevo.livestreaming.ui.user_verify.mvp.VerifyDetailView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class VerifyPhonePresenter extends BasePresenter<VerifyDetailView> implements VerifyDetailPresenter {
    private EventBus bus;

    private final SelfInfoApi selfInfoApi;

    private final UserRepo userRepo;

    private CommonApi commonApi;

    private Resources resources;

    /**
     * Package-private constructor used through UserVerifyPresenterFactory; bus is what getBus
     * hands to BasePresenter.
     */
    @Inject
    VerifyPhonePresenter(EventBus bus, SelfInfoApi selfInfoApi, UserRepo userRepo, CommonApi commonApi, Resources resources) {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
        this.userRepo = userRepo;
        this.commonApi = commonApi;
        this.resources = resources;
    }

    @Override
    @NonNull
    protected EventBus getBus() {
        return bus;
    }
    //=================== Bind phone =====================//

    //绑定手机号
    @Override
    public void setIdNumber(String phone, String verifyCode) {
        // Binds the number to ValleVoApp.selfUid() with the entered code. Success goes to
        // updateSelfCredential and failure to handleBindError.
        addSubscribe(userRepo.bindPhone(ValleVoApp.selfUid(), phone, verifyCode)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UpdateSelfInfoAction.create(this),
                        BindPhoneErrorAction.create(this)));
    }

    /**
     * The credential is updated before the view check, so the stored Self changes even if the view
     * detached while the request ran.
     */
    void updateSelfCredential(Self self) {
        ValleVoApp.getInstance().updateCredential(self);

        if (isViewAttached()) {
            getView().onVerifyPassed();
        }
    }

    void handleBindError(Throwable throwable) {
        if (isViewAttached()) {
            // Code 20213 shows the id error and 20206 the phone error; any other code goes to
            // showEmailError.
            int errorCode = RetrofitUtils.getErrorCode(throwable);
            if (errorCode == 20213) {
                getView().showIdError();
            } else if (errorCode == 20206) {
                getView().showPhoneError();
            } else {
                getView().showEmailError();
            }
        }
    }

    //===================================== Request verification code =========================//

    @Override
    public void setName(String phone) {
        // TextUtils.isEmpty treats null and an empty string alike: both show the phone format
        // message and no code request is made.
        if (TextUtils.isEmpty(phone)) {
            getView().showMessage(resources.getString(R.string.login_phone_format_error));
            return;
        }

        // Same request as setPhone except for the second argument, "sms" here and "voice" there;
        // network errors go to RxUtils.NetErrorProcessor instead of a handler in this class.
        addSubscribe(commonApi.code(phone, "sms")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(SmsCodeResultAction.create(this),
                        RxUtils.NetErrorProcessor));
    }

    void onSmsCodeResult(BooleanResult booleanResult) {
        if (isViewAttached()) {
            // A null result counts as failure, so the user sees request_verify_code_fail; only an
            // explicit success clears the view's errors.
            if (booleanResult == null || !booleanResult.isSuccess()) {
                getView().showMessage(resources.getString(R.string.request_verify_code_fail));
            } else {
                getView().clearErrors();
            }
        }
    }

    //语音验证码
    @Override
    public void setPhone(String phone) {
        if (TextUtils.isEmpty(phone)) {
            getView().showMessage(resources.getString(R.string.login_phone_format_error));
            return;
        }

        // The result goes to onVoiceCodeResult, which handles success and failure exactly like
        // onSmsCodeResult.
        addSubscribe(commonApi.code(phone, "voice")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VoiceCodeResultAction.create(this),
                        RxUtils.NetErrorProcessor));
    }

    void onVoiceCodeResult(BooleanResult booleanResult) {
        if (isViewAttached()) {
            if (booleanResult == null || !booleanResult.isSuccess()) {
                getView().showMessage(resources.getString(R.string.request_verify_code_fail));
            } else {
                getView().clearErrors();
            }
        }
    }

    //===================================== Check user existence ==================================//

    @Override
    public void setEmail(String phone) {
        // An empty number returns silently with no message, unlike the two code requests.
        if (TextUtils.isEmpty(phone)) {
            return;
        }

        addSubscribe(selfInfoApi.isPhoneBind(phone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(UserExistenceAction.create(this),
                        RxUtils.NetErrorProcessor));
    }

    void onUserExistence(UserExistenceResult result) {
        if (isViewAttached()) {
            // Both flags go straight to setFieldsEnabled; result is used without a null check, so
            // the lookup is expected to emit a non-null UserExistenceResult.
            getView().setFieldsEnabled(result.exist(), result.has_password());
        }
    }
}

/*
 * Drives a RegisterViewState during phone registration. checkPhone rejects an empty number
 * locally, otherwise asks selfInfoApi whether the number is bound on the io scheduler and delivers
 * the result on the main thread to showPhoneBindResult or showPhoneBindError. register evaluates
 * the code and password with PasswordCheckFunc on the io scheduler and feeds the Boolean to
 * showPasswordState.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.SelfInfoApi;
import com.vallevo.livestreaming.model.user_info.types.UserExistenceResult;
import com.vallevo.livestreaming.ui.login.mvp.RegisterPresenter;
import com.vallevo.livestreaming.ui.login.mvp.RegisterViewState;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class PhoneCheckPresenter extends BasePresenter<RegisterViewState> implements RegisterPresenter{
    private org.greenrobot.eventbus.EventBus bus;
    private SelfInfoApi selfInfoApi;
    private final Resources resources;

    @Inject
    PhoneCheckPresenter(org.greenrobot.eventbus.EventBus bus, SelfInfoApi selfInfoApi, Resources resources)
    {
        this.bus = bus;
        this.selfInfoApi = selfInfoApi;
        this.resources = resources;
    }

    @NonNull
    @Override
    protected org.greenrobot.eventbus.EventBus getBus() {
        return bus;
    }

    @Override
    public void checkPhone(String phoneNumber) {
        // This branch calls getView without isViewAttached, so checkPhone requires an attached
        // view when the number is empty.
        if(TextUtils.isEmpty(phoneNumber)) {
            getView().showMessage(resources.getString(R.string.login_phone_format_error));
        } else  {
            addSubscribe(selfInfoApi.isPhoneBind(phoneNumber)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(PhoneExistAction.create(this), PhoneCheckErrorAction.create(this)));
        }
    }

    void showPhoneBindResult(UserExistenceResult r) {
        if (isViewAttached()) {
            // The exist and has_password flags from the lookup map directly onto
            // setFieldsEnabled's two arguments.
            getView().setFieldsEnabled(r.exist(), r.has_password());
        }
    }

    void showPhoneBindError(Throwable throwable) {
        if (isViewAttached()) {
            // The empty message reaches the view before the error is passed to NetErrorProcessor.
            getView().showMessage("");
        }

        RxUtils.NetErrorProcessor.call(throwable);
    }


    @Override
    public void register(String phoneCode, String password) {
        // Any error from the mapping is swallowed by IgnoreErrorProcessor, so showPasswordState is
        // not called and the submit state stays as it was.
        addSubscribe(rx.Observable
                        .just(phoneCode)
                        .map(PasswordCheckFunc
                                .create(password))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(PasswordStateAction.create(this), RxUtils.IgnoreErrorProcessor)
        );
    }

    void showPasswordState(Boolean state) {
        if (isViewAttached()) {
            getView().setSubmitEnabled(state);
        }
    }

}

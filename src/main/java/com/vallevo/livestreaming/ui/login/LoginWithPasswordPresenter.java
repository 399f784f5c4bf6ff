/*
 * Logs in with a phone number and new password and reports the outcome to a ResetPasswordView.
 * Each Self from authRepo.login first passes through onLoginSuccess on the emitting thread, then
 * showLoginResult on the main thread; errors go to showLoginError. Every view call is guarded by
 * isViewAttached, so results arriving after the view detaches are dropped.
 */
package com.vallevo.livestreaming.ui.login;

import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordPresenter;
import com.vallevo.livestreaming.ui.login.mvp.ResetPasswordView;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginWithPasswordPresenter extends BasePresenter<ResetPasswordView> implements ResetPasswordPresenter {
    private final org.greenrobot.eventbus.EventBus bus;
    private final AuthRepo authRepo;
    private final Resources resources;
    private final ContactApi contactApi;


    @Inject
    LoginWithPasswordPresenter(org.greenrobot.eventbus.EventBus bus, AuthRepo authRepo, Resources resources, ContactApi contactApi)
    {
        this.bus = bus;
        this.authRepo = authRepo;
        this.resources = resources;
        this.contactApi = contactApi;
    }

    @NonNull
    @Override
    protected org.greenrobot.eventbus.EventBus getBus() {
        return bus;
    }

    @Override
    public void submitNewPassword(String phone, String newPassword) {
        // TextUtils.isEmpty treats null and "" alike, so either missing value shows the
        // empty-field message and no login request is made.
        if (TextUtils.isEmpty(phone) || TextUtils.isEmpty(newPassword)) {
            if(isViewAttached()) {
                getView().showError(resources.getString(R.string.login_with_phone_step3_login_fail_empty_username_or_password));
            }
            return;
        }

        // doOnNext sits before observeOn, so onLoginSuccess and its blocking contact check run on
        // the emitting thread, not the main thread; an exception thrown there is routed to
        // LoginErrorAction instead of LoginResultAction.
        addSubscribe(authRepo.login(phone, newPassword)
                .doOnNext(LoginSuccessAction.create(this))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginResultAction.create(this), LoginErrorAction.create(this)));
    }

    void showLoginResult(Self self) {
        if(isViewAttached()) {
            // A Self with a null or empty token counts as a failed login even though the request
            // completed without error.
            if(!TextUtils.isEmpty(self.token())) {
                getView().onLoginSuccess(self);
                return;
            }

            getView().showError(resources.getString(R.string.login_with_phone_step3_login_fail));
        }
    }

    void showLoginError(Throwable e) {
        RxUtils.NetErrorProcessor.call(e);
        if (isViewAttached()) {
            getView().showError(null);
        }
    }

    final void onLoginSuccess(Self self) {
        ValleVoApp.getInstance().loginSuccess(self);

        // The contact-authorization flag is fetched with a blocking call and stored only for a
        // non-empty token, while loginSuccess above runs for every emitted Self.
        if(!TextUtils.isEmpty(self.token())) {
            PreferenceUtils.putBoolean("PREF_KEY_CONTACT_HAS_AUTHORIZED",
                    contactApi.hasContactAuthed().toBlocking().first().isHas_authed());
        }
    }
}

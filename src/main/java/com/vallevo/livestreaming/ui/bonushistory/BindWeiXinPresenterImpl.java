/*
 * Binds the user's WeChat account as the withdraw account in two stages. bindWeiXin checks that
 * the app is installed and starts a WeChat login. On success, bindWxAccount sends the user id,
 * access token and openid through UserRepo. onBound then stores the returned Self and tells the
 * view whether the server now holds that openid, while onBindError maps a failed request to a hint
 * or a failure message. Every view call is guarded by isViewAttached, because results can arrive
 * after the view is gone.
 */
package com.vallevo.livestreaming.ui.bonushistory;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BindWeiXinPresenter;
import com.vallevo.livestreaming.ui.bonushistory.mvp.BindWeiXinView;

import javax.inject.Inject;

import me.shaohui.shareutil.LoginUtil;
import me.shaohui.shareutil.ShareUtil;
import me.shaohui.shareutil.login.LoginListener;
import me.shaohui.shareutil.login.LoginResult;
import me.shaohui.shareutil.login.result.BaseToken;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Authorizes with WeChat and binds the account as the user's withdraw (wxpay) account, the same
 * way the withdraw screen's BindWxPresenter does.
 */
public class BindWeiXinPresenterImpl extends BasePresenter<BindWeiXinView> implements BindWeiXinPresenter {

    private final EventBus bus;
    private final UserRepo userRepo;
    private final Context context;

    /**
     * All three dependencies come from the constructor; bus is returned to the base class through
     * getBus.
     */
    @Inject
    BindWeiXinPresenterImpl(EventBus bus, UserRepo userRepo, Context context) {
        this.bus = bus;
        this.userRepo = userRepo;
        this.context = context;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return bus;
    }

    @Override
    public void bindWeiXin() {
        // Platform 3 is WeChat, as in the withdraw screen.
        if (!ShareUtil.isInstalled(3, context)) {
            // When WeChat is missing, no login is attempted and the flow ends with a message.
            if (isViewAttached()) {
                getView().showMessage(R.string.share_app_not_install);
            }
            return;
        }
        LoginUtil.login(context, 3, new LoginListener() {
            @Override
            public void loginSuccess(LoginResult result) {
                // Unlike the other callbacks, this one does not check the view first;
                // bindWxAccount does that check itself before showing progress.
                bindWxAccount(result.getToken());
            }

            @Override
            public void loginFailure(Exception e) {
                if (isViewAttached()) {
                    // The false argument separates a login failure from a failed bind request,
                    // which passes true.
                    getView().showBindFailure(false);
                }
            }

            @Override
            public void loginCancel() {
                if (isViewAttached()) {
                    getView().showMessage(R.string.auth_cancel);
                }
            }
        }, false);
    }

    private void bindWxAccount(BaseToken token) {
        if (isViewAttached()) {
            getView().showBindingProgress();
        }
        // The request goes through addSubscribe, runs on the IO scheduler and delivers its result
        // on the main thread. The token is captured so that onBound can compare the returned
        // account with the openid that was sent.
        addSubscribe(userRepo.bindWxPayAccount(ValleVoApp.selfUid(), token.getAccessToken(), token.getOpenid())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(self -> onBound(token, self), this::onBindError));
    }

    void onBound(BaseToken token, Self self) {
        // The stored credential is updated even when the view has detached, so the app keeps the
        // server's latest Self.
        ValleVoApp.getInstance().updateCredential(self);
        if (isViewAttached()) {
            // Progress stops with true on every server reply, even when the returned account turns
            // out not to match.
            getView().stopProgress(true);
            // The bind took only when the server now holds the account that was sent.
            if (TextUtils.equals(self.wxpay_account(), token.getOpenid())) {
                getView().onBindSuccess();
            } else {
                // Reached when wxpay_account differs from the sent openid. TextUtils.equals also
                // treats two nulls as equal.
                getView().showBindFailure(true);
            }
        }
    }

    void onBindError(Throwable throwable) {
        if (isViewAttached()) {
            // A failed request stops progress with false, unlike the reply path.
            getView().stopProgress(false);
            // 20214: the WeChat account is already bound to other accounts.
            if (20214 == RetrofitUtils.getErrorCode(throwable)) {
                getView().showTooManyAccountsHint();
            } else {
                // Any other code, including that of a non-server error, gets the generic bind
                // failure.
                getView().showBindFailure(true);
            }
        }
    }
}

/*
 * Binds a payment account to the signed-in user through a social login flow. bindActivity first
 * checks ShareUtil.isInstalled for platform code 3, then starts LoginUtil.login. A successful
 * login passes its token to bindWxAccount, which sends the bind request through UserRepo off the
 * main thread and sends the result back on the main thread. onBindWxResult and onBindWxError turn
 * that outcome into view calls, and the login listener handles failure and cancel itself. Every
 * view call made from a network or login callback first checks isViewAttached, because the view
 * may be gone when the result arrives.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.common.utils.net.RetrofitUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.withdraw.contract.WithdrawContract;

import org.greenrobot.eventbus.EventBus;

import javax.inject.Inject;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BindWxPresenter extends BasePresenter<WithdrawContract.WithdrawView>  implements WithdrawContract.WithdrawPresenter {

    private final EventBus eventBus;
    private final UserRepo userRepo;

    @Inject
    public BindWxPresenter(EventBus eventBus,
                           UserRepo userRepo) {
        super();
        this.eventBus = eventBus;
        this.userRepo = userRepo;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    /**
     * The request carries the current uid plus the token's access token and openid. The same token
     * object is paired with the returned Self, so onBindWxResult can compare the two.
     */
    private void bindWxAccount(me.shaohui.shareutil.login.result.BaseToken result) {
        addSubscribe(userRepo.bindWxPayAccount(ValleVoApp.selfUid(), result.getAccessToken(), result.getOpenid())
                .map(BindWxAccountMapper.create(result))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(BindWxResultAction.create(this), WrappedErrorAction.create(this)));
    }

    void onBindWxResult(Pair<me.shaohui.shareutil.login.result.BaseToken, Self> result) {
        // The credential is updated before the attached check, so the cached self info is
        // refreshed even when no view is left.
        ValleVoApp.getInstance().updateCredential(result.second);
        if (isViewAttached()) {
            // TextUtils.equals treats two nulls as equal, so a null account together with a null
            // openid also takes the showContent path.
            if (TextUtils.equals(result.second.wxpay_account(), result.first.getOpenid())) {
                getView().showContent();
            } else {
                getView().onResult(true);
            }
        }
    }

    void onBindWxError(Throwable throwable) {
        if (isViewAttached()) {
            int errorCode = RetrofitUtils.getErrorCode(throwable);
            // Only error code 20214 leads to showEmpty. Every other code returned by getErrorCode
            // ends in onResult(true).
            if (20214 == Integer.valueOf(errorCode)) {
                getView().showEmpty();
            } else {
                getView().onResult(true);
            }
        }

    }

    @Override
    public void bindActivity(Activity mActivity) {
        // This branch calls getView without checking isViewAttached, so callers must have a view
        // attached.
        if (!me.shaohui.shareutil.ShareUtil.isInstalled(3, mActivity)) {
            getView().showError();
        } else {
            me.shaohui.shareutil.LoginUtil.login(mActivity, 3, new me.shaohui.shareutil.login.LoginListener() {
                @Override
                public void loginSuccess(me.shaohui.shareutil.login.LoginResult result) {
                    bindWxAccount(result.getToken());
                }

                @Override
                public void beforeFetchUserInfo(me.shaohui.shareutil.login.result.BaseToken profile) {

                }

                @Override
                public void loginFailure(Exception e) {
                    // A login failure is the only path that reports onResult(false); a mismatched
                    // bind or a failed bind reports true.
                    if (isViewAttached()) {
                        getView().onResult(false);
                    }
                }

                @Override
                public void loginCancel() {
                    if (isViewAttached()) {
                        getView().stopProgress(true);
                    }
                    // The toast is shown whether or not a view is attached.
                    ToastUtils.showShortToast(R.string.auth_cancel);
                }
            }, false);
        }
    }


}

/*
 * Runs third-party sign-in on three share platforms and turns each result into a server login, an
 * optional avatar import and view updates. startThirdPartyLogin checks that the platform app is
 * installed, starts the share login and routes the result by platform code to loginWithQq,
 * loginWithWx or loginWithWeibo. Each of these builds an Rx chain: server login, a flatMap step
 * built from the presenter and share result, a doOnNext step, then a success callback on the main
 * thread, with errors going to RxUtils.NetErrorProcessor. The package-private methods are the
 * callbacks that the small helper classes in this package invoke from those chains.
 */
package com.vallevo.livestreaming.ui.login;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.common.utils.io.FileLoggerConfig;
import com.vallevo.common.utils.io.ChatService;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.contact.ContactApi;
import com.vallevo.livestreaming.model.contact.ContactHasAuthResult;
import com.vallevo.livestreaming.model.multimedia.MediaUrl;
import com.vallevo.livestreaming.model.multimedia.MultiMediaApi;
import com.vallevo.livestreaming.model.multimedia.MultiMediaUtil;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.login.mvp.RegisterView;
import com.vallevo.livestreaming.ui.login.mvp.ThirdPartyLoginPresenter;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginPresenterImpl extends BasePresenter<RegisterView> implements ThirdPartyLoginPresenter {

    private final EventBus eventBus;
    private final AuthRepo authRepo;
    /**
     * Queried with a blocking call in syncContactAuthState.
     */
    private final ContactApi contactApi;
    private final MultiMediaApi multiMediaApi;
    private final UserRepo userRepo;
    /**
     * Passed to MultiMediaUtil.uploadHeadImg when a share avatar is uploaded.
     */
    private final Context context;

    /**
     * Returns the injected bus to meet the BasePresenter contract.
     */
    @Override
    @NonNull
    protected EventBus getBus() {
        return eventBus;
    }

    /**
     * Dagger builds the presenter through this constructor. All six dependencies are stored once
     * and never replaced.
     */
    @Inject
    LoginPresenterImpl(EventBus eventBus, AuthRepo authRepo, ContactApi contactApi, MultiMediaApi multiMediaApi, UserRepo userRepo, Context context) {
        this.eventBus = eventBus;
        this.authRepo = authRepo;
        this.contactApi = contactApi;
        this.multiMediaApi = multiMediaApi;
        this.userRepo = userRepo;
        this.context = context;
    }

    /**
     * Stops early with a not-installed message if the app for medium is missing. Otherwise the
     * listener below receives the share SDK result asynchronously.
     */
    @Override
    public void startThirdPartyLogin(Activity activity, int medium) {
        if (!me.shaohui.shareutil.ShareUtil.isInstalled(medium, activity)) {
            getView().showCountdown(R.string.share_app_not_install);
            return;
        }
        me.shaohui.shareutil.LoginUtil.login(activity, medium, new me.shaohui.shareutil.login.LoginListener() {
            @Override
            public void loginSuccess(me.shaohui.shareutil.login.LoginResult shareResult) {
                // The callback can arrive after the view detaches, so each view call here is
                // guarded.
                if (isViewAttached()) {
                    getView().onVerifyCodeFailed();
                }
                // Platform code 1 goes to loginWithQq, 3 to loginWithWx and 5 to loginWithWeibo.
                // Any other code starts no server login.
                switch (shareResult.getPlatform()) {
                    case 1:
                        loginWithQq(shareResult);
                        break;
                    case 3:
                        loginWithWx(shareResult);
                        break;
                    case 5:
                        loginWithWeibo(shareResult);
                        break;
                }
            }

            // Nothing is needed before user info is fetched; routing happens only in loginSuccess.
            @Override
            public void beforeFetchUserInfo(me.shaohui.shareutil.login.result.BaseToken shareAuthInfo) {
            }

            // A failed or cancelled share login sends no request to the server.
            @Override
            public void loginFailure(Exception e) {
                if (isViewAttached())
                    getView().setActionsEnabled(false, false);
            }

            @Override
            public void loginCancel() {
                if (isViewAttached())
                    getView().onVerifyCodeSent();
            }
        });
    }

    /**
     * Requires the result, getUserInfo() and getToken() to be non-null. Otherwise the view gets
     * setActionsEnabled(false, false) so it leaves the pending state.
     */
    private void loginWithQq(me.shaohui.shareutil.login.LoginResult shareResult) {
        if (shareResult != null && shareResult.getUserInfo() != null && shareResult.getToken() != null) {
            // The chain is subscribed on the io scheduler, and only the final callbacks switch to
            // the main thread. Steps before observeOn, including the blocking contact sync in
            // doOnNext, therefore stay off the UI thread.
            addSubscribe(this.authRepo.loginWithQQ(shareResult.getToken().getAccessToken(), shareResult.getToken().getOpenid())
                    .flatMap(QqBindFunc.create(this, shareResult))
                    .doOnNext(QqContactAuthAction.create(this))
                    .subscribeOn(Schedulers
                            .io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(QqLoginSuccessAction.create(this), RxUtils
                            .NetErrorProcessor));
        } else {
            if (isViewAttached())
                getView().setActionsEnabled(false, false);
        }
    }


    /**
     * Uses the same guard as loginWithQq, but only the access token is sent. The result then flows
     * through WeiboBindFunc, WeiboContactAuthAction and WeiboLoginSuccessAction.
     */
    private void loginWithWeibo(me.shaohui.shareutil.login.LoginResult shareResult) {
        if (shareResult != null && shareResult.getToken() != null && shareResult.getUserInfo() != null) {
            addSubscribe(this.authRepo.loginWithWeibo(shareResult.getToken().getAccessToken())
                    .flatMap(WeiboBindFunc.create(this, shareResult))
                    .doOnNext(WeiboContactAuthAction.create(this))
                    .subscribeOn(Schedulers
                            .io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WeiboLoginSuccessAction.create(this), RxUtils
                            .NetErrorProcessor));
        } else {
            if (isViewAttached())
                getView().setActionsEnabled(false, false);
        }
    }

    private void loginWithWx(me.shaohui.shareutil.login.LoginResult shareResult) {
        if (shareResult != null && shareResult.getToken() != null && shareResult.getUserInfo() != null) {
            // Zips the server login with the share token so the next step receives Pair(self,
            // token). Because Observable.just emits once, the zip yields at most one pair.
            addSubscribe(Observable.zip(this.authRepo.loginWithWx(shareResult.getToken().getAccessToken(), shareResult.getToken().getOpenid()),
                    Observable.just(shareResult.getToken()), SelfPairZipFunc.getInstance())
                    .flatMap(ShareLoginFunc.create(this, shareResult))
                    .doOnNext(ContactAuthAction.create(this))
                    .subscribeOn(Schedulers
                            .io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(ThirdPartyLoginAction.create(this), RxUtils
                            .NetErrorProcessor));
        } else {
            if (isViewAttached())
                getView().setActionsEnabled(false, false);
        }
    }

    /**
     * Records the login app-wide first. It uploads the share avatar only for a new account with a
     * non-empty large avatar URL, which gives Pair(true, self); otherwise it gives Pair(false,
     * self) at once. Example: is_new() true with an empty URL yields Pair(false, self) and no
     * upload.
     */
    @NonNull
    private Observable<Pair<Boolean, Self>> handleWeiboUserLogin(me.shaohui.shareutil.login.result.BaseUser shareUserInfo, Self self) {
        ValleVoApp.getInstance().loginSuccess(self);
        // weibo 头像是在第一次登录的时候设置
        return self.is_new() && !TextUtils.isEmpty(shareUserInfo.getHeadImageUrlLarge()) ?
                uploadAvatarAndUpdate(self, shareUserInfo.getHeadImageUrlLarge()) :
                Observable.just(Pair.create(false, self));
    }

    /**
     * Applies the same logic as handleWeiboUserLogin and is reached through bindWxUser.
     */
    @NonNull
    private Observable<Pair<Boolean, Self>> handleWxUserLogin(me.shaohui.shareutil.login.result.BaseUser shareUserInfo, Self self) {
        ValleVoApp.getInstance().loginSuccess(self);
        // wx 头像是在第一次登录的时候设置
        return self.is_new() && !TextUtils.isEmpty(shareUserInfo.getHeadImageUrlLarge()) ?
                uploadAvatarAndUpdate(self, shareUserInfo.getHeadImageUrlLarge()) :
                Observable.just(Pair.create(false, self));

    }

    /**
     * Blocks until the contact API emits, then stores its has_authed flag in preferences. single()
     * throws if the call emits no item or more than one. In the WeChat chain that exception
     * becomes an onError handled by NetErrorProcessor.
     */
    private void syncContactAuthState() {
        PreferenceUtils.putBoolean("PREF_KEY_CONTACT_HAS_AUTHORIZED", ((ContactHasAuthResult) this.contactApi
                .hasContactAuthed().toBlocking().single())
                .isHas_authed());
    }

    /**
     * Maps the remote URL to a File through FileLoggerConfig.compress with a new OkHttpClient and
     * the avatar path, then turns the File into its absolute path. It uploads that path to get a
     * MediaUrl and sets the URL as the user's avatar. It then refreshes the app's user with the
     * result and finally marks the pair true. A failure in any step ends the chain with an error
     * instead of a pair.
     */
    private Observable<Pair<Boolean, Self>> uploadAvatarAndUpdate(Self self, String remoteUrl) {
        return Observable.just(remoteUrl)
                .map(FileLoggerConfig.compress(new okhttp3.OkHttpClient.Builder().build(), ChatService.getAvatarPath()))
                .map(AbsolutePathFunc.getInstance())
                .flatMap(MultiMediaUtil.uploadHeadImg(this.multiMediaApi, this.context))
                .flatMap(UploadAvatarFunc.create(this, self))
                .doOnNext(UpdateBasicInfoAction.getInstance()) //update app
                .map(SuccessPairFunc.getInstance());
    }

    /**
     * Sends the uploaded picture URL for the user's uid. UploadAvatarFunc returns this Observable
     * as the Self stream of the upload chain.
     */
    Observable updateAvatar(Self self, MediaUrl mediaUrl) {
        return this.userRepo.updateAvatar(self.uid(), mediaUrl.getPic_url());
    }

    /**
     * The second flag tells the view whether an avatar upload ran (true) or was skipped (false).
     */
    void onQqLoginSuccess(Pair<Boolean, Self> booleanPair) {
        if (isViewAttached())
            getView().setActionsEnabled(true, booleanPair.first);
    }

    /**
     * The argument is ignored; the emission only triggers the sync.
     */
    void onQqContactAuth(Pair<Boolean, Self> unused) {
        syncContactAuthState();
    }

    /**
     * Delegates to handleWeiboUserLogin, so QQ logins follow the same new-user avatar rule.
     */
    Observable bindQqUser(me.shaohui.shareutil.login.LoginResult shareResult, Self self) {
        return handleWeiboUserLogin(shareResult.getUserInfo(), self);
    }

    void onWeiboLoginSuccess(Pair<Boolean, Self> booleanPair) {
        if (isViewAttached())
            getView().setActionsEnabled(true, booleanPair.first);
    }

    void onWeiboContactAuth(Pair<Boolean, Self> unused) {
        syncContactAuthState();
    }

    Observable bindWeiboUser(me.shaohui.shareutil.login.LoginResult shareResult, Self self) {
        return handleWeiboUserLogin(shareResult.getUserInfo(), self);
    }

    void onWxLoginSuccess(Pair<Boolean, Self> booleanPair) {
        if (isViewAttached())
            getView().setActionsEnabled(true, booleanPair.first);
    }

    /**
     * The argument is ignored; the emission only triggers the sync.
     */
    void onContactAuthSuccess(Pair<Boolean, Self> unused) {
        syncContactAuthState();
    }

    /**
     * Only pair.first is used; the token half of the zipped pair is not read here.
     */
    Observable bindWxUser(me.shaohui.shareutil.login.LoginResult shareResult, Pair<Self, me.shaohui.shareutil.login.result.BaseToken> pair) {
        return handleWxUserLogin(shareResult.getUserInfo(), pair.first);
    }
}

/*
 * Runs the splash screen's startup checks and tells the view where to go. start requests the
 * latest version; VersionInfoAction or ErrorAction then lead to the force-update dialog or to
 * handleSelf. handleSelf checks stored credentials, network state and the token-check schedule,
 * may ask the server for the token, and ends in gotoLogin, needSetUsername or gotoHome. Later the
 * view calls handleIntent, which maps a view or notify link to a user, a group invite or no
 * action. Every view call is guarded by isViewAttached, since answers arrive asynchronously.
 */
package com.vallevo.livestreaming.ui.splash;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.vallevo.common.utils.net.NetUtils;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.regex.LinkPatterns;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.auth.AuthRepo;
import com.vallevo.livestreaming.model.auth.YLToken;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.VersionInfo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.ui.splash.mvp.SplashView;
import com.vallevo.livestreaming.utils.SessionManager;
import com.vallevo.livestreaming.utils.UpdateHelper;

import org.greenrobot.eventbus.EventBus;

import java.util.regex.Matcher;

import javax.inject.Inject;
import javax.inject.Named;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<SplashView> implements com.vallevo.livestreaming.ui.splash.mvp.SplashPresenter {
    private final String appVersion;
    private final AuthRepo authRepo;
    private final EventBus eventBus;
    private final Context context;

    private final CommonApi commonApi;
    private final SessionManager sessionStore;
    private final NetUtils netUtils;

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }


    @Inject
    SplashPresenter(@Named("NAME_VERSION") String appVersion,
                    AuthRepo authRepo,
                    CommonApi commonApi, EventBus eventBus, Context context, SessionManager sessionStore, NetUtils netUtils) {

        this.appVersion = appVersion;
        this.authRepo = authRepo;
        this.eventBus = eventBus;
        this.context = context;
        this.commonApi = commonApi;
        this.sessionStore = sessionStore;
        this.netUtils = netUtils;
    }


    @Override
    public void start() {
        // The request runs on the io scheduler and results come back on the main thread, so the
        // callbacks can touch the view directly.
        addSubscribe(commonApi.latestVersion("android", appVersion)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(VersionInfoAction.create(this), ErrorAction.create(this))
        );
    }

    void onVersionLoaded(VersionInfo info) {
        if (isViewAttached()) {
            // Forces an update only when the server asks for it and the latest version is above
            // ours. Dot-separated numeric parts are compared as numbers, so "1.10" is above "1.9".
            boolean forceUpdate = info.force_update() && (compareVersions(info.latest(), appVersion) > 0);
            getView().showForceUpdate(forceUpdate);
        }
    }

    /**
     * Only the sign matters: positive if a is newer, negative if older, zero if equal. Missing
     * parts count as 0, so "1.2" and "1.2.0" are equal.
     */
    private static int compareVersions(String a, String b) {
        String[] pa = a.split("\\.");
        String[] pb = b.split("\\.");
        for (int i = 0; i < Math.max(pa.length, pb.length); i++) {
            String x = i < pa.length ? pa[i] : "0";
            String y = i < pb.length ? pb[i] : "0";
            int c;
            if (TextUtils.isDigitsOnly(x) && TextUtils.isDigitsOnly(y)) {
                // Leading zeros are stripped so "007" equals "7"; the lookahead keeps one digit,
                // turning "000" into "0".
                x = x.replaceFirst("^0+(?!$)", "");
                y = y.replaceFirst("^0+(?!$)", "");
                // With no leading zeros the longer digit string is the larger number and equal
                // lengths compare correctly as text, so no parsing and no int overflow.
                c = x.length() != y.length() ? x.length() - y.length() : x.compareTo(y);
            } else {
                // A part with any non-digit falls back to character order, e.g. "2a" against "10"
                // is positive because '2' sorts after '1'.
                c = x.compareTo(y);
            }
            if (c != 0) {
                return c;
            }
        }
        return 0;
    }

    void onVersionError(Throwable e) {
        if (isViewAttached()) {
            getView().showForceUpdate(false);
        }
    }

    @Override
    public void checkUpdate() {
        // Auto popup is off so the result reaches only the listener, and the listener is
        // registered before update is called so no result is missed.
        XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
        XiaomiUpdateAgent.setUpdateAutoPopup(false);
        XiaomiUpdateAgent.setUpdateListener(UpdateListenerAdapter.create(this));
        XiaomiUpdateAgent.update(context, AppConfigModule.SHOW_LOG);
    }

    void onUpdateReturned(int status, UpdateResponse info) {
        // Status 0 hands the response to the view's update dialog; any other status resumes the
        // session check and saves the update check time through UpdateHelper.
        switch (status) {
            case 0:
                if (isViewAttached()) {
                    getView().update(info); //有更新
                }
                break;
            default:
                handleSelf(ValleVoApp.selfInfo());
                UpdateHelper.saveUpdateCheckTime();
                break;

        }
    }

    @Override
    public void handleSelf(Self self) {

        if (TextUtils.isEmpty(self.token()) || TextUtils.isEmpty(self.im_password())) {
            // 密码丢失，重新登录.
            if (isViewAttached()) {
                getView().gotoLogin();
            }
            return;
        }

        /**
         * 没有网络的时候，应用也能继续执行
         */
        if (!netUtils.isNetworkOn()) {
            // Offline, the server token check is skipped entirely; the only test left is whether a
            // username exists.
            sessionStore.clearTokenCheckTime();
            // 没有网络情况下，如果没用户名,需要进行提示用户下登录
            if (isViewAttached()) {
                if (TextUtils.isEmpty(self.username())) {
                    getView().needSetUsername();
                } else {
                    getView().gotoHome();
                }
            }
            return;
        }

        // The token is fetched from the server when the check is due or no username is stored;
        // otherwise the user goes home without a network call and the check time is refreshed.
        if (sessionStore.isTokenCheckDue() || TextUtils.isEmpty(self.username())) {
            addSubscribe(authRepo.token()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(TokenAction.create(this, self), TokenErrorAction.create(this))

            );
        } else {
            sessionStore.saveTokenCheckTime();
            if (isViewAttached()) {
                getView().gotoHome();
            }
        }
    }

    void onTokenChecked(Self self, YLToken token) {
        if (isViewAttached()) {
            // The session continues only if the server's token equals the stored one; a match
            // records the check time, a mismatch sends the user to login and clears it.
            if (TextUtils.equals(self.token(), token.token())) {
                sessionStore.saveTokenCheckTime();

                if (TextUtils.isEmpty(self.username())) {
                    getView().needSetUsername();
                } else {
                    getView().gotoHome();
                }

            } else {
                getView().gotoLogin();
                sessionStore.clearTokenCheckTime();
            }
        }
    }

    void onTokenError(Throwable e) {
        RxUtils.NetErrorProcessor.call(e);
        if (isViewAttached()) {
            getView().gotoLogin();
            sessionStore.clearTokenCheckTime();
        }
    }

    @Override
    public void handleIntent(Intent intent) {
        if (!isViewAttached())
            return;

        if (intent == null || intent.getAction() == null) {
            getView().noAction();
            return;
        }

        String action = intent.getAction();
        // Only ACTION_VIEW and the app's own notify action carry links; any other action goes to
        // noAction.
        boolean actionIsView = action.equals(Intent.ACTION_VIEW) || action.equals("com.vallevo.NOTIFY");

        if (!actionIsView) {
            getView().noAction();
            return;
        }

        if (intent.getData() == null || TextUtils.isEmpty(intent.getData().toString())) {
            getView().noAction();
            return;
        }
        String uri = intent.getData().toString();

        Matcher m4User = LinkPatterns.USER_LINK_PATTERN.matcher(uri);
        Matcher m4Group = LinkPatterns.GROUP_INVITE_LINK_PATTERN.matcher(uri);


        // The user link is tried first; its second group must parse to a positive long, so "0" or
        // "abc" both end in noAction. A group invite link needs a non-empty second group.
        if (m4User.find() && m4User.groupCount() == 2) {
            try {
                long userId = Long.parseLong(m4User.group(2));
                if (userId > 0) {
                    this.eventBus.post(new SplashActivity.SkipEvent());
                    getView().userAction(userId);
                } else {
                    getView().noAction();
                }
            } catch (NumberFormatException e) {
                getView().noAction();
            }

        } else if (m4Group.find() && m4Group.groupCount() == 2 && (!TextUtils.isEmpty(m4Group.group(2)))) {
            this.eventBus.post(new SplashActivity.SkipEvent());
            getView().groupInviteAction(m4Group.group(2));
        } else {
            getView().noAction();
        }

    }
}

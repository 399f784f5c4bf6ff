/*
 * Sets up the process in onCreate in a fixed order: static contexts, then the Dagger graph, which
 * fills the @Inject fields, then the error processors, the saved user, and event bus registration.
 * The signed-in user lives in mSelf and changes only through setSelf, which saves it, updates
 * AccountHolder and emits it to observeSelfInfo subscribers. Token-error and banned-account events
 * end a live session. It also starts and stops one of two push clients, reports their registration
 * ids, relays share results over the event bus and hands the camera to one user at a time.
 */
package com.vallevo.livestreaming.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.google.gson.Gson;
import com.squareup.sqlbrite.BriteDatabase;
import com.vallevo.common.app.ApplicationModule;
import com.vallevo.common.base.LoggedInAccount;
import com.vallevo.common.utils.AccountHolder;
import com.vallevo.common.utils.CommonUtils;
import com.vallevo.common.utils.net.AccountBannedEvent;
import com.vallevo.common.utils.net.ErrorProcessor;
import com.vallevo.common.utils.net.TokenErrorEvent;
import com.vallevo.common.utils.net.YLApiErrorProcessor;
import com.vallevo.common.utils.net.YLAuthInterceptor;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.BuildConfig;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.app.di.DaggerApplicationComponent;
import com.vallevo.livestreaming.app.di.DaggerValleVoAppComponent;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.user_info.UserRepo;
import com.vallevo.livestreaming.model.user_info.types.Self;
import com.vallevo.livestreaming.push.jpush.JPushInterfaceDelegate;
import com.vallevo.livestreaming.push.mipush.MIUIUtilsDelegate;
import com.vallevo.livestreaming.push.mipush.MiPushBroadcastReceiverRegister;
import com.vallevo.livestreaming.push.mipush.MiPushClientDelegate;
import com.vallevo.livestreaming.utils.NotificationHelper;
import com.vallevo.livestreaming.utils.PushHelper;
import com.vallevo.livestreaming.utils.RxPluginsInitializer;
import com.vallevo.livestreaming.utils.share.ShareFailedEvent;
import com.vallevo.livestreaming.utils.share.ShareSuccessEvent;

import javax.inject.Inject;

import jonathanfinerty.once.Once;

import me.shaohui.shareutil.share.ShareListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Observable;
import rx.schedulers.Schedulers;
import rx.subjects.BehaviorSubject;
import timber.log.Timber;
import tv.evrovel.im.core.ChatRepository;
import tv.evrovel.im.core.IMNotificationManager;

/**
 * 应用程序入口: 构建依赖图, 保存当前登录用户(Self), 管理推送服务与分享结果
 */
public class ValleVoApp extends Application {

    /**
     * MiPush 应用 id/key (the real values are not in the tree)
     */
    private static final String MI_PUSH_APP_ID = "mipush_app_id";
    private static final String MI_PUSH_APP_KEY = "mipush_app_key";

    private static final String SELF_PREFS = "yolo_self";
    private static final String KEY_SELF = "self_info";

    /**
     * This is set at the start of onCreate. The static getters dereference it, so selfInfo and the
     * methods built on it throw NullPointerException if called before then.
     */
    private static ValleVoApp sInstance;

    @Inject
    Gson gson;
    @Inject
    EventBus eventBus;
    @Inject
    UserRepo userRepo;
    @Inject
    BriteDatabase briteDatabase;
    @Inject
    JPushInterfaceDelegate jPushInterfaceDelegate;
    @Inject
    MiPushClientDelegate miPushClientDelegate;
    @Inject
    MIUIUtilsDelegate miuiUtilsDelegate;
    @Inject
    MiPushBroadcastReceiverRegister miPushBroadcastReceiverRegister;
    @Inject
    ChatRepository imProvider;
    @Inject
    IMNotificationManager imNotificationManager;
    @Inject
    YLAuthInterceptor authInterceptor;

    private ApplicationComponent mAppComponent;
    private ValleVoAppComponent mValleVoAppComponent;

    /**
     * Volatile so the static getters on any thread see the latest value from setSelf. It starts as
     * NOT_LOGIN until onCreate restores the saved user.
     */
    private volatile Self mSelf = Self.NOT_LOGIN;
    /**
     * A BehaviorSubject hands each new subscriber the latest Self, then every later one. It is
     * empty until onCreate's setSelf emits.
     */
    private final BehaviorSubject<Self> mSelfSubject = BehaviorSubject.create();

    private CommonApi mPushApi;

    /**
     * 应用的启动来源, 1 表示由开机广播启动
     */
    private int mStartFrom;

    /**
     * Holds the last success event posted; shareFailed sets it back to null.
     */
    private ShareSuccessEvent mLastShareSuccessEvent;

    /**
     * mCameraIdle is read and written only while holding mCameraLock; true means nobody holds the
     * camera.
     */
    private final Object mCameraLock = new Object();
    private boolean mCameraIdle = true;

    public static ValleVoApp getInstance() {
        return sInstance;
    }

    public static Context getContext() {
        return sInstance;
    }

    public static Self selfInfo() {
        return sInstance.mSelf;
    }

    public static long selfUid() {
        return selfInfo().uid();
    }

    public static String selfName() {
        return selfInfo().username();
    }

    public static String selfAvatar() {
        return selfInfo().avatar_url();
    }

    public static String token() {
        return selfInfo().token();
    }

    public static boolean isMyself(long uid) {
        return uid == selfUid();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;

        RxPluginsInitializer.initRxHandlersIfDebug();
        if (AppConfigModule.SHOW_LOG) {
            Timber.plant(new Timber.DebugTree());
        }

        CommonUtils.setContext(this);
        ToastUtils.setContext(this);
        com.vallevo.common.utils.ui.DeviceUtils.setContext(this);
        com.vallevo.common.utils.ui.KeyboardUtils.setContext(this);
        com.vallevo.common.utils.time.TimeUtils.setContext(this);
        com.vallevo.common.utils.device.InstallationId.setContext(this);
        com.vallevo.common.utils.AppForegroundHelper.getInstance(this);
        com.vallevo.common.utils.h.PreferenceUtils.setContext(this);
        PushHelper.setAppContext(this);
        Once.initialise(this);
        Fresco.initialize(this);

        // The second component is built on the first. inject(this) fills gson, eventBus and the
        // other @Inject fields, so everything below that uses them must stay after it.
        mAppComponent = DaggerApplicationComponent.builder()
                .appModule(new ApplicationModule(this))
                .appConfigModule(new AppConfigModule(getUserAgent()))
                .build();
        mValleVoAppComponent = DaggerValleVoAppComponent.builder()
                .applicationComponent(mAppComponent)
                .build();
        mValleVoAppComponent.inject(this);

        ErrorProcessor.init(this, eventBus, AppConfigModule.SHOW_LOG);
        YLApiErrorProcessor.init(this, eventBus);

        // The saved session is restored before any screen asks for selfInfo().
        setSelf(loadSelf(), false);

        // Registered last, so onTokenError and onAccountBanned only run once mSelf holds the
        // restored session. Events posted earlier are not delivered here.
        eventBus.register(this);
    }

    public ApplicationComponent appComponent() {
        return mAppComponent;
    }

    public ValleVoAppComponent valleVoAppComponent() {
        return mValleVoAppComponent;
    }

    /**
     * Called from onCreate before injection. It yields for example "YOLO/1.9.1 (Android <release>;
     * <model>)".
     */
    public String getUserAgent() {
        return "YOLO/" + BuildConfig.VERSION_NAME + " (Android " + Build.VERSION.RELEASE + "; "
                + Build.MODEL + ")";
    }

    public void setStartFrom(int startFrom) {
        mStartFrom = startFrom;
    }

    // ---- self -----------------------------------------------------------

    /**
     * 登录成功, 保存登录用户及其凭证
     */
    public void loginSuccess(Self self) {
        // Replaces the whole Self, token included, and saves it.
        setSelf(self, true);
    }

    /**
     * 更新用户的基本信息(头像, 昵称, 地区等), 凭证不变
     */
    public void updateBasicInfo(Self self) {
        setSelf(mSelf.updateBasic(self), true);
    }

    /**
     * 更新用户的凭证信息(手机号, 微信支付账号等)
     */
    public void updateCredential(Self self) {
        setSelf(mSelf.updateCredential(self), true);
    }

    /**
     * 登出, 清除保存的用户
     */
    public void logout() {
        // Whatever Self.logout() returns is saved and emitted. AccountHolder is cleared only if
        // that value's token is empty.
        setSelf(mSelf.logout(), true);
    }

    /**
     * 当前用户信息, 订阅时先收到当前值, 之后每次更新都会收到
     */
    public Observable<Self> observeSelfInfo() {
        return mSelfSubject.asObservable();
    }

    /**
     * Synchronized so two writers cannot interleave the save, the AccountHolder update and the
     * emission. self must not be null, since its token is read. With save true, gson must already
     * be injected.
     */
    private synchronized void setSelf(Self self, boolean save) {
        mSelf = self;
        if (save) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background, so a later loadSelf in this process sees the new value.
            getSharedPreferences(SELF_PREFS, MODE_PRIVATE).edit()
                    .putString(KEY_SELF, gson.toJson(self, Self.class))
                    .apply();
        }
        // The request signers read the account from AccountHolder; no token means nobody is signed in.
        if (TextUtils.isEmpty(self.token())) {
            AccountHolder.setAccount(null);
        } else {
            AccountHolder.setAccount(new SelfAccount(self.token(), self.mac_key()));
        }
        // Emitted last, so a subscriber reacting to the new Self finds mSelf and AccountHolder
        // already matching it.
        mSelfSubject.onNext(self);
    }

    /**
     * Any of these yields a signed-out user instead of a crash: a missing or empty entry, JSON
     * "null" (which Gson reads as null), or malformed JSON (Gson throws a RuntimeException).
     */
    private Self loadSelf() {
        String json = getSharedPreferences(SELF_PREFS, MODE_PRIVATE).getString(KEY_SELF, null);
        if (TextUtils.isEmpty(json)) {
            return Self.NOT_LOGIN;
        }
        try {
            Self self = gson.fromJson(json, Self.class);
            return self == null ? Self.NOT_LOGIN : self;
        } catch (RuntimeException e) {
            Timber.e(e, "ValleVoApp::loadSelf");
            return Self.NOT_LOGIN;
        }
    }

    /**
     * 登录失效或账号被封: 清除会话, 用通知提示用户重新登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTokenError(TokenErrorEvent event) {
        onSessionLost();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccountBanned(AccountBannedEvent event) {
        onSessionLost();
    }

    /**
     * The empty-token check makes this run once per session. A banned event after a token error,
     * or repeated errors from parallel requests, find the token already cleared. This means a
     * single logout and a single notification.
     */
    private void onSessionLost() {
        if (TextUtils.isEmpty(token())) {
            return;
        }
        // Logout comes first so the token is empty before any further event is handled; both
        // subscribers run on the main thread and cannot overlap.
        logout();
        imNotificationManager.stop();
        NotificationHelper.showTokenErrorNotification(this);
    }

    // ---- push -----------------------------------------------------------

    /**
     * 开启推送服务: MIUI 上用小米推送, 其余用极光推送, 并把注册 id 上报给服务器
     */
    public void startPushService(boolean fromActivity, CommonApi api) {
        // uploadPushRegId does nothing until this is set, so ids reported before the first call
        // here are dropped.
        mPushApi = api;
        if (miuiUtilsDelegate.isMIUI()) {
            miPushBroadcastReceiverRegister.register();
            miPushClientDelegate.registerPush(this, MI_PUSH_APP_ID, MI_PUSH_APP_KEY);
            // A null or empty id from the client makes uploadPushRegId return without a request.
            uploadPushRegId(null, miPushClientDelegate.getRegId(this));
        } else {
            jPushInterfaceDelegate.setDebugMode(AppConfigModule.SHOW_LOG);
            jPushInterfaceDelegate.init(this);
            if (fromActivity) {
                // A screen asked for push after login, so a push stopped at logout is resumed.
                jPushInterfaceDelegate.resumePush(this);
            }
            uploadPushRegId(jPushInterfaceDelegate.getRegistrationID(this), null);
        }
    }

    /**
     * 推送注册 id 上报, 由推送接收器在拿到新 id 时调用
     */
    public void uploadPushRegId(String jpushRegId, String xmRegId) {
        // Needs startPushService to have run and at least one non-empty id. The middle argument of
        // the upload is always null here.
        if (mPushApi == null || (TextUtils.isEmpty(jpushRegId) && TextUtils.isEmpty(xmRegId))) {
            return;
        }
        // The subscription is not kept. Failures are only logged, and nothing retries.
        mPushApi.uploadPushRegInfo(jpushRegId, null, xmRegId)
                .subscribeOn(Schedulers.io())
                .subscribe(result -> Timber.d("push reg id uploaded"),
                        e -> Timber.e(e, "ValleVoApp::uploadPushRegId"));
    }

    /**
     * 停止推送服务, 并删除服务器上的推送注册信息
     */
    public Observable<Boolean> stopPushService() {
        // fromCallable defers the work, so nothing stops until the caller subscribes, and it runs
        // on the subscribing thread.
        Observable<Boolean> stop = Observable.fromCallable(() -> {
            if (miuiUtilsDelegate.isMIUI()) {
                miPushClientDelegate.unregisterPush(this);
                miPushBroadcastReceiverRegister.unregister();
            } else {
                jPushInterfaceDelegate.stopPush(this);
            }
            return true;
        });
        if (mPushApi == null) {
            return stop;
        }
        // Copied to a final local so the chain uses the api held at call time.
        final CommonApi api = mPushApi;
        // Each item of the delete call becomes the local result, and a failed delete also becomes
        // that result. So only a failure of the local stop reaches the subscriber as an error.
        return stop.flatMap(stopped -> api.deletePushRegInfo()
                .map(o -> stopped)
                .onErrorReturn(e -> stopped));
    }

    // ---- share ----------------------------------------------------------

    /**
     * 分享结果的统一回调, 结果通过事件总线发出
     */
    public ShareListener getShareListener() {
        // A new listener on each call. A cancelled share posts nothing.
        return new ShareListener() {
            @Override
            public void shareSuccess() {
                setLastShareSuccessEvent(new ShareSuccessEvent());
            }

            @Override
            public void shareFailure(Exception e) {
                shareFailed(new ShareFailedEvent());
            }

            @Override
            public void shareCancel() {
            }
        };
    }

    public void setLastShareSuccessEvent(ShareSuccessEvent event) {
        mLastShareSuccessEvent = event;
        eventBus.post(event);
    }

    public void shareFailed(ShareFailedEvent event) {
        mLastShareSuccessEvent = null;
        eventBus.post(event);
    }

    // ---- camera ---------------------------------------------------------

    /**
     * 等待上一个使用者释放摄像头
     */
    public void waitForCameraIdle() throws InterruptedException {
        // The wait and the claim happen under one lock, so only one waiter takes the camera when
        // it frees. The loop re-checks after spurious wakeups and after another waiter claimed it
        // first. If interrupted, nothing is claimed. Each successful call needs a matching
        // setCameraIdle, or later callers wait forever.
        synchronized (mCameraLock) {
            while (!mCameraIdle) {
                mCameraLock.wait();
            }
            mCameraIdle = false;
        }
    }

    public void setCameraIdle() {
        // notifyAll wakes every waiter; one claims the camera and the others loop back to waiting.
        // A call without a prior claim simply marks the camera free.
        synchronized (mCameraLock) {
            mCameraIdle = true;
            mCameraLock.notifyAll();
        }
    }

    /**
     * The signed-in account as the request signers read it.
     */
    private static final class SelfAccount implements LoggedInAccount {
        /**
         * An immutable pair built anew by setSelf for each Self that has a token.
         */
        private final String token;
        private final String macKey;

        SelfAccount(String token, String macKey) {
            this.token = token;
            this.macKey = macKey;
        }

        @Override
        public String token() {
            return token;
        }

        @Override
        public String macKey() {
            return macKey;
        }
    }
}

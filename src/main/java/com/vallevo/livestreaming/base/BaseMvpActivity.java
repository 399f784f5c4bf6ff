package com.vallevo.livestreaming.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.vallevo.common.base.BaseActivity;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.ApplicationComponent;
import com.vallevo.livestreaming.app.di.ValleVoAppComponent;
import com.vallevo.livestreaming.model.bc_info.BroadcastRepo;
import com.vallevo.livestreaming.model.group_info.GroupRepo;
import com.vallevo.livestreaming.utils.SessionManager;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.EventBusException;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import tv.evrovel.im.core.IMNotificationManager;

/**
 * 本应用程序 MVP Activity 的基类
 * <p/>
 * 1. 提供应用级组件给子类构建自己的组件
 * 2. 创建时注册事件总线, 销毁时注销
 * 3. 收到 BackgroundCleanupEvent 时, 处于后台的页面自行关闭
 */
public abstract class BaseMvpActivity<V extends MvpView, P extends MvpPresenter<V>>
        extends BaseActivity<V, P> {

    /**
     * These fields are package-private and stay null until a members injector fills them.
     */
    @Inject
    GroupRepo groupRepo;
    @Inject
    BroadcastRepo broadcastRepo;
    @Inject
    IMNotificationManager imNotificationManager;
    @Inject
    SessionManager tokenUtils;

    /**
     * 事件总线, 子类注入后返回
     */
    @Nullable
    protected abstract EventBus getBus();

    /**
     * Reads the app singleton on every call, so it works only after ValleVoApp's instance is set.
     */
    protected ApplicationComponent getApplicationComponent() {
        return ValleVoApp.getInstance().appComponent();
    }

    protected ValleVoAppComponent getValleVoAppComponent() {
        return ValleVoApp.getInstance().valleVoAppComponent();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus bus = getBus();
        // Registered for the whole life of the activity, so events reach it in the background too.
        if (bus != null && !bus.isRegistered(this)) {
            // If register fails, the activity stays unregistered and gets no events. onDestroy
            // then skips unregister.
            try {
                bus.register(this);
            } catch (EventBusException e) {
                // mute error
            }
        }
    }

    @Override
    protected void onDestroy() {
        EventBus bus = getBus();
        // The checks cover a null bus and a register that failed in onCreate.
        if (bus != null && bus.isRegistered(this)) {
            bus.unregister(this);
        }
        super.onDestroy();
    }

    /**
     * 进入新的前台页面前清理后台页面: 已经暂停或停止的页面关闭自己, 前台页面不受影响
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBackgroundCleanup(BackgroundCleanupEvent event) {
        // Runs on the main thread. Only a page whose beforePause() is false finishes itself.
        if (!beforePause()) {
            finish();
        }
    }

    /**
     * Posted before a screen opened from a notification or a profile takes over, so the screens
     * left behind it close.
     */
    public static class BackgroundCleanupEvent {
    }
}

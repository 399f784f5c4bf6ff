package com.vallevo.livestreaming.ui.home.presenter;

import android.content.Context;
import android.support.annotation.NonNull;

import com.vallevo.common.app.ActivityScope;
import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.model.common.CommonUnread;
import com.xiaomi.market.sdk.UpdateResponse;
import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.vallevo.livestreaming.utils.UpdateHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Home screen: unread counts for the tab badges (system messages on the self tab, new friend
 * requests on the friend tab) and the periodic store update check.
 */
@ActivityScope
public class HomePresenter extends BasePresenter<HomeView> {

    private final EventBus eventBus;
    private final CommonApi commonApi;
    private final Context context;

    @Inject
    HomePresenter(EventBus eventBus, CommonApi commonApi, Context context) {
        this.eventBus = eventBus;
        this.commonApi = commonApi;
        this.context = context;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return eventBus;
    }

    /**
     * 检查更新并刷新未读数
     */
    public void refreshData() {
        if (UpdateHelper.shouldCheckUpdate()) {
            XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
            XiaomiUpdateAgent.setUpdateAutoPopup(false);
            XiaomiUpdateAgent.setUpdateListener(this::onUpdateReturned);
            XiaomiUpdateAgent.update(context, AppConfigModule.SHOW_LOG);
        }
        refreshUnreadCount();
    }

    void onUpdateReturned(int status, UpdateResponse info) {
        UpdateHelper.saveUpdateCheckTime();
        // Status 0 means an update is available.
        if (status == 0 && isViewAttached()) {
            getView().showUpdateInfo(info);
        }
    }

    /**
     * 刷新系统消息与好友请求的未读数
     */
    public void refreshUnreadCount() {
        addSubscribe(commonApi.getCommonUnread()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnreadLoaded, RxUtils.IgnoreErrorProcessor));
    }

    void onUnreadLoaded(CommonUnread unread) {
        // The new friends screen reads the count to mark the requests it has not shown yet.
        PreferenceUtils.putInt("PREF_NEW_FRIENDS_UNREAD_COUNT", unread.new_friend_unread_count());
        // The system message screen clears the count on the server when it is non-zero.
        PreferenceUtils.putInt("PREF_SYSTEM_MESSAGE_UNREAD_COUNT", unread.system_message_unread_count());
        if (isViewAttached()) {
            getView().showTabBadge(unread.system_message_unread_count(), unread.new_friend_unread_count());
        }
    }
}

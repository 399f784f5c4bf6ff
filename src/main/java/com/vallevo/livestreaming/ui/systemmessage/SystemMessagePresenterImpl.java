package com.vallevo.livestreaming.ui.systemmessage;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.net.RxUtils;
import com.vallevo.common.utils.prefs.PreferenceUtils;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.model.common.CommonApi;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessagePresenter;
import com.vallevo.livestreaming.ui.systemmessage.presenter.SystemMessageView;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.schedulers.Schedulers;

public class SystemMessagePresenterImpl extends BasePresenter<SystemMessageView>
        implements SystemMessagePresenter {
    private final EventBus bus;
    private final CommonApi commonApi;

    @NonNull @Override protected EventBus getBus() {
        return bus;
    }

    @Inject public SystemMessagePresenterImpl(EventBus bus, CommonApi commonApi) {
        this.bus = bus;
        this.commonApi = commonApi;
    }

    @Override
    public void clearUnreadCount() {
        if(PreferenceUtils.getInt("PREF_SYSTEM_MESSAGE_UNREAD_COUNT",0)!=0){
            addSubscribe(commonApi.deleteSystemMessageUnread()
                    .subscribeOn(Schedulers.io())
                    .subscribe(ClearUnreadAction.getInstance(), RxUtils.NetErrorProcessor));
        }
    }
}

/*
 * Runs an app update check for the about screen. checkUpdate shows a checking toast and configures
 * XiaomiUpdateAgent to check on any network without popping up its own dialog. It registers a
 * listener and only then starts the check, so the listener is in place before any result can
 * arrive. Results go back to the view only while it is still attached.
 */
package com.vallevo.livestreaming.ui.aboutyolo;

import android.support.annotation.NonNull;

import com.xiaomi.market.sdk.XiaomiUpdateAgent;
import com.vallevo.common.utils.ui.ToastUtils;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.app.di.AppConfigModule;
import com.vallevo.livestreaming.base.BasePresenter;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOPresenter;
import com.vallevo.livestreaming.ui.aboutyolo.mvp.AboutYOLOView;
import com.vallevo.livestreaming.utils.UpdateHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AboutYOLOPresenterImpl extends BasePresenter<AboutYOLOView> implements AboutYOLOPresenter {

    private final EventBus mBus;

    @Inject
    public AboutYOLOPresenterImpl(EventBus bus) {
        mBus = bus;
    }

    @NonNull
    @Override
    protected EventBus getBus() {
        return mBus;
    }

    @Override
    public void checkUpdate() {
        if (isViewAttached()){
            ToastUtils.showLongToast(R.string.user_home_checking_update);
        }
        XiaomiUpdateAgent.setCheckUpdateOnlyWifi(false);
        XiaomiUpdateAgent.setUpdateAutoPopup(false);
        // Status 0 passes the response to the view; any other status passes null and records the
        // check time with UpdateHelper.
        XiaomiUpdateAgent.setUpdateListener((i, response) -> {
            switch (i) {
                //返回成功
                case 0:
                    if (isViewAttached()) {
                        getView().checkUpdateResult(response);
                    }
                    break;
                default:
                    if (isViewAttached()) {
                        getView().checkUpdateResult(null);
                    }
                    UpdateHelper.saveUpdateCheckTime();
                    break;
            }
        });
        // The check starts with the application context, so it does not depend on the view being
        // attached.
        XiaomiUpdateAgent.update(ValleVoApp.getContext(), AppConfigModule.SHOW_LOG);
    }

}

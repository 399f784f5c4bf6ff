/*
 * Static pass-throughs that start and stop the push service held by the ValleVoApp singleton, plus
 * a settable static application context.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;

import com.vallevo.livestreaming.app.ValleVoApp;
import com.vallevo.livestreaming.model.common.CommonApi;

/**
 * 开启/停止推送服务
 */
public final class PushHelper {

    protected static Context appContext = null;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    private PushHelper() {
    }

    /**
     * 开启推送服务
     */
    public static void startPushService2(CommonApi api, boolean fromActivity) {
        // Argument order flips here: the app method takes the flag first, then the API.
        ValleVoApp.getInstance().startPushService(fromActivity, api);
    }

    /**
     * 停止推送服务
     */
    public static rx.Observable<Boolean> stopPushService2() {
        // Returns the app's Observable unchanged; any stopping work is left to whatever subscribes
        // to it.
        return ValleVoApp.getInstance().stopPushService();
    }
}

/*
 * Turns API errors into app-wide reactions. init must run before process, because it stores the
 * Context, EventBus and main-thread Handler in static fields that process reads. Positive codes
 * post a ban or token event, or else show a matching string resource as a toast.
 */
package com.vallevo.common.utils.net;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.vallevo.common.utils.ui.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * <p>api错误处理公共类</p>
 */
public final class YLApiErrorProcessor {

    private static Context sContext = null;
    private static EventBus sBus = null;
    private static Handler mMainThreadHandler = null;


    // 初始化
    public static void init(Context context, EventBus bus) {
        sContext = context;
        sBus = bus;
        mMainThreadHandler = new Handler(Looper.getMainLooper());
    }

    private YLApiErrorProcessor() {
    }

    /**
     * 处理错误
     *
     * @param error 错误
     */
    public static void process(YLApiError error) {

        if (error.getErrcode() > 0) {
            if (10011 == error.getErrcode() || 10013 == error.getErrcode()) { //用户被封
                sBus.post(new AccountBannedEvent(error.getErrcode()));
            } else if (20101 == error.getErrcode() || 10009 == error.getErrcode() || 10010 == error.getErrcode()) { //token错误
                sBus.post(new TokenErrorEvent(error.getErrcode()));
            } else {
                // For example, code 40001 looks up a string resource named error_40001;
                // getIdentifier returns 0 when none exists, so no toast is shown.
                String errMsgName = "error_" + error.getErrcode();
                int errMsgResId = sContext.getResources().getIdentifier(errMsgName, "string", sContext.getPackageName());
                if (errMsgResId > 0) {
                    // The toast goes through the main-thread handler so it is shown on the UI
                    // thread whichever thread calls process.
                    mMainThreadHandler.post(() -> ToastUtils.showShortToast(errMsgResId));
                }
            }
        } else if (error.getErrcode() <= 0 && error.getErrmsg() == null) {
            // Reached only for codes of zero or below with a null message; such codes with a
            // message are ignored.
            sBus.post(new NoNetworkEvent());
        }
    }
}

/*
 * Turns a NetError into app reactions, using static state set once by init. Account bans and
 * locks, and token problems, become EventBus events. Other positive codes can show a localized
 * toast. An error with neither code nor message is reported as lost connectivity. init must run
 * before process, because sBus and sContext are used without null checks.
 */
package com.vallevo.common.utils.net;

import android.content.Context;
import android.widget.Toast;

import com.vallevo.common.utils.constants.ErrorCodes;

import timber.log.Timber;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络错误的处理，其中sBus用来发送Event总线的数据
 */

public final class ErrorProcessor {
    private static Context sContext = null;
    private static EventBus sBus = null;
    private static boolean sShowLog;


    /**
     * 初始化上下文、事件总线以及是否显示错误提示
     */
    public static void init(Context ctx, EventBus bus, boolean showLog) {
        sContext = ctx;
        sBus = bus;
        sShowLog = showLog;
    }

    private ErrorProcessor() {
        // no instance
    }

    /**
     * 根据错误码进行不同的处理方法
     * 1。账号被封禁的
     * 2。token错误的
     * 3。其他错误，显示对应的错误提示
     */
    public static void process(NetError exception) {
        // Codes of zero or below, or a null code with a message present, match neither branch and
        // are ignored.
        if (exception.getErrcode() != null && exception.getErrcode() > 0) {
            Timber.e(exception, "ErrorProcessor::process");
            if (ErrorCodes.ACCOUNT_BANNED.equals(exception.getErrcode()) || ErrorCodes.ACCOUNT_LOCKED.equals(exception.getErrcode())) {
                sBus.post(new AccountBannedEvent(exception.getErrcode()));
            } else if (ErrorCodes.TOKEN_MISSING.equals(exception.getErrcode())
                    || ErrorCodes.TOKEN_INVALID.equals(exception.getErrcode())
                    || ErrorCodes.TOKEN_EXPIRED.equals(exception.getErrcode())) {
                sBus.post(new TokenErrorEvent(exception.getErrcode()));
            } else {
                if (sShowLog) {
                    // For example, errcode 404 looks up the string resource named error_404. Codes
                    // without such a resource show nothing, because getIdentifier then returns 0.
                    final String errorName = "error_" + exception.getErrcode();
                    final int id = sContext.getResources().getIdentifier(errorName, "string", sContext.getPackageName());
                    if (id > 0) {
                        // Routed through the main-thread scheduler so the toast is shown on the
                        // main thread whichever thread calls process.
                        rx.Observable.just(id)
                                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                                .subscribe(messageId -> Toast.makeText(sContext, messageId, Toast.LENGTH_SHORT).show(),
                                        throwable -> Timber.e(throwable, "ErrorProcessor::process"));
                    }
                }
            }
        } else if (exception.getErrcode() == null && exception.getErrmsg() == null) {
            // 没有错误码，也没有错误消息，表明发生了网络错误
            sBus.post(new NoNetworkEvent());
        }
    }
}

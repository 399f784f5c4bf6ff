/*
 * Logs the viewer's uid and the broadcast id, then sends one analytics event with no parameters.
 * The ids go only into the log.
 */
package com.vallevo.livestreaming.analytics;

import com.umeng.analytics.MobclickAgent;
import com.vallevo.livestreaming.app.ValleVoApp;

import timber.log.Timber;

/**
 * 统计观众在直播间清屏的次数
 */
public final class ClearScreenTracker {

    private static final String EVENT_CLEAR_SCREEN = "clear_screen";

    private ClearScreenTracker() {
        // no instance
    }

    public static void trackClearScreenEvent(long uid, long bcId) {
        Timber.d("ClearScreenTracker: uid %d cleared the screen of bc %d", uid, bcId);
        MobclickAgent.onEvent(ValleVoApp.getContext(), EVENT_CLEAR_SCREEN);
    }
}

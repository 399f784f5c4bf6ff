// Stand-in for the Xiaomi market self-update SDK (com.xiaomi.market.sdk.XiaomiUpdateAgent, not served by
// Maven Central). Self-update is plain: no server is asked, and every check answers "no update"
// (status 1, no UpdateResponse) to the listener; arrange() has no pending update to install.
package com.xiaomi.market.sdk;

import android.content.Context;

public class XiaomiUpdateAgent {

    private static final int STATUS_NO_UPDATE = 1;

    private static XiaomiUpdateListener sListener;
    private static boolean sCheckUpdateOnlyWifi;
    private static boolean sUpdateAutoPopup = true;

    private XiaomiUpdateAgent() {
    }

    public static void setCheckUpdateOnlyWifi(boolean onlyWifi) {
        sCheckUpdateOnlyWifi = onlyWifi;
    }

    public static void setUpdateAutoPopup(boolean autoPopup) {
        sUpdateAutoPopup = autoPopup;
    }

    public static void setUpdateListener(XiaomiUpdateListener listener) {
        sListener = listener;
    }

    /**
     * The Wi-Fi-only and popup settings are kept but never read here.
     */
    public static void update(Context context, boolean debug) {
        if (sListener != null) {
            sListener.onUpdateReturned(STATUS_NO_UPDATE, null);
        }
    }

    public static void arrange() {
        // a check never finds an update, so there is nothing to download or install
    }
}

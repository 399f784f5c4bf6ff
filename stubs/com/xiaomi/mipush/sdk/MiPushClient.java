// Stand-in for the Xiaomi push SDK (com.xiaomi.mipush.sdk.MiPushClient, not served by Maven Central).
// There is no push service on this machine: registerPush only records the app id, and no
// registration id is handed out (getRegId answers null until a command result sets one).
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {

    public static final String COMMAND_REGISTER = "register";

    private static volatile String sAppId;
    private static volatile String sRegId;

    private MiPushClient() {
    }

    public static void registerPush(Context context, String appId, String appKey) {
        sAppId = appId;
    }

    public static void unregisterPush(Context context) {
        sAppId = null;
        sRegId = null;
    }

    public static String getRegId(Context context) {
        return sRegId;
    }

    static void setRegId(String regId) {
        sRegId = regId;
    }
}

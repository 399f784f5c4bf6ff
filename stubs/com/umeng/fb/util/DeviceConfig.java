// Stand-in for the Umeng feedback SDK's device helper (com.umeng.fb.util, obfuscated in the app's build as
// com.umeng.fb.util.b; not served by Maven Central): whether the device has a network connection.
package com.umeng.fb.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class DeviceConfig {

    private DeviceConfig() {
    }

    public static boolean isOnline(Context context) {
        try {
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager.getActiveNetworkInfo();
            return info != null && info.isConnectedOrConnecting();
        } catch (Exception e) {
            return true;
        }
    }
}

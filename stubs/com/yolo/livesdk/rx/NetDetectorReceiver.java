// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.rx.NetDetectorReceiver; not served by Maven
// Central): registered for CONNECTIVITY_ACTION, it keeps whether the device has a network connection.
package com.yolo.livesdk.rx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetDetectorReceiver extends BroadcastReceiver {

    private static volatile boolean sConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        sConnected = info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return sConnected;
    }
}

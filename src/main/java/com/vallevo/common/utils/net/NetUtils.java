/*
 * Injectable helper that holds a Context for the connectivity check, plus a static builder of an
 * HTTP Basic Authorization value from a client id and password.
 */
package com.vallevo.common.utils.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;

import java.io.UnsupportedEncodingException;

import javax.inject.Inject;

/**
 * Network state checks and the Basic Authorization header value.
 */
public class NetUtils {

    private final Context mContext;

    @Inject
    public NetUtils(Context context) {
        mContext = context;
    }

    /**
     * True when an active network is connected or connecting.
     */
    public boolean isNetworkOn() {
        ConnectivityManager manager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService can return null, and that is treated as no network.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which reads as offline; a network that is still connecting
        // counts as on.
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * "Basic " followed by base64 of "clientId:clientPass".
     */
    public static String encodeCredentialsForBasicAuthorization(String clientId,
            String clientPass) {
        String credentials = clientId + ":" + clientPass;
        try {
            // NO_WRAP keeps the base64 on one line so the header has no line break; for example,
            // "a" and "b" give "Basic YTpi".
            return "Basic " + Base64.encodeToString(credentials.getBytes("UTF-8"), Base64.NO_WRAP);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this cannot be reached.
            throw new AssertionError(e);
        }
    }
}

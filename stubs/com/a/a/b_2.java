// Stand-in for an unidentified crash-reporter SDK that the app reaches only under its obfuscated name com.a.a.b_2
// (utils/log/LogTree: a(String) = log a message, a(Throwable) = report a caught exception; perhaps Crashlytics'
// log/logException, not certain). No registry serves it under this name. Without a reporting service the messages and
// exceptions go to logcat under the tag "CrashReport".
package com.a.a;

import android.util.Log;

public final class b_2 {

    private static final String TAG = "CrashReport";

    private b_2() {
    }

    public static void a(String message) {
        Log.e(TAG, message);
    }

    public static void a(Throwable throwable) {
        Log.e(TAG, "caught exception", throwable);
    }
}

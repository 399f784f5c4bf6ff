package com.vallevo.common.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import java.util.List;

public final class CommonUtils {

    /**
     * Application context from setContext; isIntentResolvable needs setContext to have run first.
     */
    protected static Context context = null;

    public static void setContext(Context context) {
        // Keeps the application context, so a passed activity is not held.
        CommonUtils.context = context.getApplicationContext();
    }

    private CommonUtils() {
        // no instance
    }

    /**
     * True when JUnit is on the class path, that is inside a unit test.
     */
    public static boolean isInUnitTest() {
        try {
            // Checks presence by name only, so any class path containing JUnit counts.
            Class.forName("org.junit.Test");
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static boolean isRobolectricRunning() {
        // True under Robolectric, which sets Build.FINGERPRINT to this value.
        return "robolectric".equals(Build.FINGERPRINT);
    }

    /**
     * True when at least one activity can handle the intent.
     */
    public static boolean isIntentResolvable(Intent intent) {
        PackageManager packageManager = context.getPackageManager();
        List<?> activities = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }
}

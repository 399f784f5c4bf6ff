// Stand-in for SafelyAndroid by Piasy (com.github.piasy:SafelyAndroid, not served by Maven Central): starts an activity only when some activity can handle the intent.
package com.github.piasy.safelyandroid.activity;

import android.content.Context;
import android.content.Intent;

public final class StartActivityDelegate {

    private StartActivityDelegate() {
    }

    /** @return true if the intent was started, false if no activity handles it */
    public static boolean startActivitySafely(Context context, Intent intent) {
        if (context.getPackageManager().queryIntentActivities(intent, 0).isEmpty()) {
            return false;
        }
        context.startActivity(intent);
        return true;
    }
}

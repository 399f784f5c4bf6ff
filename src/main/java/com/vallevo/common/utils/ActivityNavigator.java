package com.vallevo.common.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.NavUtils;

/**
 * Leaving a screen: up to its declared parent, or to the app's launch screen when it has none.
 */
public final class ActivityNavigator {

    private ActivityNavigator() {
        // no instance
    }

    public static void navigateToParentOrHome(Activity activity) {
        Intent upIntent = NavUtils.getParentActivityIntent(activity);
        // There is no declared parent, so the launch intent is used. That can also be null, and
        // then the activity only finishes.
        if (upIntent == null) {
            upIntent = activity.getPackageManager()
                    .getLaunchIntentForPackage(activity.getPackageName());
        }
        if (upIntent != null) {
            // Brings an existing instance of the target forward and closes the screens above it,
            // instead of stacking a new copy.
            upIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            activity.startActivity(upIntent);
        }
        activity.finish();
    }

    public static void finish(Activity activity) {
        // Null and already-finishing activities are skipped, so repeated calls do nothing.
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}

/*
 * Answers whether a given activity class is the resumed activity of a foreground app by combining
 * two checks on one shared AppForegroundHelper; building that helper through getInstance(Context)
 * also registers it with the Application.
 */
package com.vallevo.common.utils;

import android.content.Context;

/**
 * Whether a given screen is the one the user sees, on top of a foreground app.
 */
public final class ActivityTracker {

    private static volatile ActivityTracker sInstance = null;

    private final AppForegroundHelper mHelper;

    private ActivityTracker(AppForegroundHelper helper) {
        mHelper = helper;
    }

    public static ActivityTracker getInstance(Context context) {
        // Double-checked locking: the volatile field lets later calls skip the lock, and the
        // second check inside the lock keeps two racing threads from building two trackers.
        if (sInstance == null) {
            synchronized (ActivityTracker.class) {
                if (sInstance == null) {
                    sInstance = new ActivityTracker(AppForegroundHelper.getInstance(context));
                }
            }
        }
        return sInstance;
    }

    public boolean isForeground(Class<?> activityClass) {
        // Both must hold, so an activity that is still marked resumed gives false while the app
        // has no started activity.
        return mHelper.isForeground() && mHelper.isActivityOnTop(activityClass);
    }
}

package com.vallevo.common.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

/**
 * Tells whether the app is in the foreground and which activity is on top, from the activity
 * lifecycle callbacks of the Application. The first getInstance(Context) registers it; the
 * no-argument getInstance() returns that instance.
 */
public final class AppForegroundHelper implements Application.ActivityLifecycleCallbacks {

    private static volatile AppForegroundHelper sInstance = null;

    /**
     * Counts started activities, not resumed ones, so moving between two activities of the app
     * never drops to zero: the next one starts before the previous one stops.
     */
    private int mStartedCount = 0;
    /**
     * Class of the resumed activity, or null between a pause and the next resume.
     */
    private Class<?> mResumedActivity = null;

    private AppForegroundHelper() {
    }

    public static AppForegroundHelper getInstance(Context context) {
        if (sInstance == null) {
            synchronized (AppForegroundHelper.class) {
                if (sInstance == null) {
                    // The callbacks are registered before sInstance is published, so any caller
                    // that gets the instance also gets its updates.
                    AppForegroundHelper helper = new AppForegroundHelper();
                    ((Application) context.getApplicationContext())
                            .registerActivityLifecycleCallbacks(helper);
                    sInstance = helper;
                }
            }
        }
        return sInstance;
    }

    /**
     * The instance registered by getInstance(Context); throws if that has not run yet.
     */
    public static AppForegroundHelper getInstance() {
        if (sInstance == null) {
            throw new IllegalStateException("AppForegroundHelper.getInstance(Context) not called");
        }
        return sInstance;
    }

    public static AppForegroundHelper get(Context context) {
        return getInstance(context);
    }

    public static AppForegroundHelper from(Context context) {
        return getInstance(context);
    }

    /**
     * True while at least one activity of the app is started.
     */
    public synchronized boolean isForeground() {
        return mStartedCount > 0;
    }

    /**
     * True when an activity of exactly this class is the resumed one.
     */
    public synchronized boolean isActivityOnTop(Class<?> activityClass) {
        return activityClass != null && activityClass.equals(mResumedActivity);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public synchronized void onActivityStarted(Activity activity) {
        mStartedCount++;
    }

    @Override
    public synchronized void onActivityResumed(Activity activity) {
        mResumedActivity = activity.getClass();
    }

    @Override
    public synchronized void onActivityPaused(Activity activity) {
        // Clears only for the recorded class, so a pause of another class leaves it alone.
        if (activity.getClass().equals(mResumedActivity)) {
            mResumedActivity = null;
        }
    }

    @Override
    public synchronized void onActivityStopped(Activity activity) {
        // Never goes below zero, even for a stop whose start came before registration.
        if (mStartedCount > 0) {
            mStartedCount--;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}

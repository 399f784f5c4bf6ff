package com.vallevo.livestreaming.utils;

import com.vallevo.common.utils.CommonUtils;
import com.vallevo.common.utils.rx.ImmediateScheduler;
import com.vallevo.common.utils.rx.ImmediateSchedulerCompat;

import timber.log.Timber;
import rx.android.plugins.RxAndroidPlugins;
import rx.plugins.RxJavaPlugins;

public final class RxPluginsInitializer {

    private RxPluginsInitializer() {}

    /**
     * Same steps as initRxHandlers, but does nothing outside Robolectric.
     */
    public static void initRxHandlersIfDebug() {
        // Only registered when running under Robolectric
        if (CommonUtils.isRobolectricRunning()) {

            // Each step has its own try, so an IllegalStateException from the first does not skip
            // the second; it goes to Timber.d and is not rethrown.
            try {
                RxJavaPlugins.getInstance().registerSchedulersHook(new ImmediateSchedulerCompat());
            } catch (IllegalStateException ignore) {
                Timber.d(ignore, "");
            }

            try {
                RxAndroidPlugins.getInstance().registerSchedulersHook(new ImmediateScheduler());
            } catch (IllegalStateException ignore) {
                Timber.d(ignore, "");
            }

        }
    }

    /**
     * Runs unconditionally; each step's IllegalStateException is caught so the other step still
     * runs.
     */
    public static void initRxHandlers() {

        try {
            RxJavaPlugins.getInstance().registerSchedulersHook(new ImmediateSchedulerCompat());
        } catch (IllegalStateException ignore) {
            Timber.d(ignore, "");
        }

        try {
            RxAndroidPlugins.getInstance().registerSchedulersHook(new ImmediateScheduler());
        } catch (IllegalStateException ignore) {
            Timber.d(ignore, "");
        }

    }

}

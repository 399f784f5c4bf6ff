package com.vallevo.common.utils.rx;

import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Scheduler hook that hands out the immediate scheduler.
 */
public class ImmediateScheduler extends rx.android.plugins.RxAndroidSchedulersHook {
    /**
     * Overrides the hook's scheduler getter so work runs on the calling thread at once, which
     * keeps tests synchronous.
     */
    @Override
    public Scheduler getMainThreadScheduler() {
        return Schedulers.immediate();
    }
}

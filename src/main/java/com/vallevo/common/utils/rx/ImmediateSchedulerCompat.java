package com.vallevo.common.utils.rx;

import rx.Scheduler;
import rx.plugins.RxJavaSchedulersHook;
import rx.schedulers.Schedulers;

/**
 * Schedulers hook that hands out the immediate scheduler.
 */
public class ImmediateSchedulerCompat extends RxJavaSchedulersHook {
    /**
     * Same override on the newer hook base class, so both hook APIs can be pointed at the
     * immediate scheduler.
     */
    @Override
    public Scheduler getIOScheduler() {
        return Schedulers.immediate();
    }
}

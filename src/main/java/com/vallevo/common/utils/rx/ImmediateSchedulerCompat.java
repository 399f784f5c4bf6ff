package com.vallevo.common.utils.rx;

import rx.g.g_2;
import rx.Scheduler;
import rx.schedulers.Schedulers;

/**
 * Schedulers hook that hands out the immediate scheduler.
 */
public class ImmediateSchedulerCompat extends g_2 {
    /**
     * Same override on the newer hook base class, so both hook APIs can be pointed at the
     * immediate scheduler.
     */
    @Override
    public Scheduler a() {
        return Schedulers.immediate();
    }
}

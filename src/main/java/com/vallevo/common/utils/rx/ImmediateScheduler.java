package com.vallevo.common.utils.rx;

import android.os.Looper;

import rx.Scheduler;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * Scheduler hook that hands out the immediate scheduler.
 */
public class ImmediateScheduler extends rx.android.plugins.RxAndroidSchedulersHook {
    /**
     * Overrides the hook's scheduler getter so work runs on the calling thread at once, which
     * keeps tests synchronous. Work arriving on another thread (IM callbacks, timers) is posted to
     * the main thread, the only one that may touch views.
     */
    @Override
    public Scheduler getMainThreadScheduler() {
        return new Scheduler() {
            @Override
            public Worker createWorker() {
                final Worker posted = AndroidSchedulers.from(Looper.getMainLooper()).createWorker();
                final Worker immediate = Schedulers.immediate().createWorker();
                return new Worker() {
                    @Override
                    public Subscription schedule(Action0 action) {
                        return Looper.myLooper() == Looper.getMainLooper()
                                ? immediate.schedule(action) : posted.schedule(action);
                    }

                    @Override
                    public Subscription schedule(Action0 action, long delayTime, TimeUnit unit) {
                        return Looper.myLooper() == Looper.getMainLooper()
                                ? immediate.schedule(action, delayTime, unit) : posted.schedule(action, delayTime, unit);
                    }

                    @Override
                    public void unsubscribe() {
                        posted.unsubscribe();
                        immediate.unsubscribe();
                    }

                    @Override
                    public boolean isUnsubscribed() {
                        return posted.isUnsubscribed();
                    }
                };
            }
        };
    }
}

/*
 * Rx operator that spaces out items: each onNext gets a time slot at least intervalMillis after
 * the slot of the item before it, and is sent to the child on one scheduler worker once that slot
 * arrives. onError and onCompleted are held until the last item's slot rather than sent at once,
 * so they are not delivered ahead of items that are still waiting.
 */
package com.vallevo.common.utils.reactive.operators;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.functions.Action0;
import rx.schedulers.Schedulers;

/**
 * Paces a stream: every item is passed on, but at least intervalMillis after the one before it;
 * items that come sooner wait their turn.
 */
public class ThrottleOperator<T> implements Observable.Operator<T, T> {

    private final long mIntervalMillis;
    private final Scheduler mScheduler;

    public ThrottleOperator(long intervalMillis) {
        this(intervalMillis, Schedulers.computation());
    }

    public ThrottleOperator(long intervalMillis, Scheduler scheduler) {
        mIntervalMillis = intervalMillis;
        mScheduler = scheduler;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        final Scheduler.Worker worker = mScheduler.createWorker();
        // The worker is tied to the child's subscription, so unsubscribing cancels waiting
        // deliveries and releases the worker.
        child.add(worker);
        return new Subscriber<T>(child) {
            // Earliest free slot on the worker's clock; 0 lets the first item go at once.
            private long mNextSlot = 0;

            @Override
            public void onNext(final T t) {
                long now = worker.now();
                long delay;
                // The lock keeps concurrent onNext calls from taking the same slot.
                synchronized (this) {
                    // With an interval of 100, items arriving at 0, 10 and 250 get slots 0, 100
                    // and 250 and delays 0, 90 and 0.
                    long slot = Math.max(now, mNextSlot);
                    mNextSlot = slot + mIntervalMillis;
                    delay = slot - now;
                }
                worker.schedule(new Action0() {
                    @Override
                    public void call() {
                        child.onNext(t);
                    }
                }, delay, TimeUnit.MILLISECONDS);
            }

            @Override
            public void onError(final Throwable e) {
                worker.schedule(new Action0() {
                    @Override
                    public void call() {
                        child.onError(e);
                    }
                }, pending(), TimeUnit.MILLISECONDS);
            }

            @Override
            public void onCompleted() {
                worker.schedule(new Action0() {
                    @Override
                    public void call() {
                        child.onCompleted();
                    }
                }, pending(), TimeUnit.MILLISECONDS);
            }

            private synchronized long pending() {
                // Subtracting one interval turns the next free slot back into the last item's
                // slot, so a last slot of 100 with a next slot of 200, an interval of 100 and now
                // at 30 gives 70; before any item the result is negative and max gives 0.
                return Math.max(0, mNextSlot - mIntervalMillis - worker.now());
            }
        };
    }
}

/*
 * Lets an item through only if none has passed in the last mWindowMillis, and drops the rest. The
 * window restarts only when an item passes, not when one is dropped. Errors and completion go
 * straight to the child.
 */
package com.vallevo.common.utils.rx.operator;

import rx.Observable;
import rx.Subscriber;

/**
 * Passes the first item of each time window and drops the others that arrive within
 * windowMillis after it.
 */
public class TimeWindowOperator<T> implements Observable.Operator<T, T> {

    private final long mWindowMillis;

    public TimeWindowOperator(long windowMillis) {
        mWindowMillis = windowMillis;
    }

    @Override
    public Subscriber<? super T> call(final Subscriber<? super T> child) {
        return new Subscriber<T>(child) {
            // The -1 start means no item has passed yet, so the first item always passes. With a
            // 500 ms window, items at 0, 300 and 600 ms give 0 and 600. A window of zero or less
            // lets every item pass.
            private long mWindowStart = -1;

            @Override
            public void onNext(T t) {
                long now = System.currentTimeMillis();
                if (mWindowStart < 0 || now - mWindowStart >= mWindowMillis) {
                    mWindowStart = now;
                    child.onNext(t);
                }
            }

            @Override
            public void onError(Throwable e) {
                child.onError(e);
            }

            @Override
            public void onCompleted() {
                child.onCompleted();
            }
        };
    }
}

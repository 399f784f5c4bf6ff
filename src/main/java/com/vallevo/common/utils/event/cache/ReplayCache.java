/*
 * Buffers recent Timeoutable values and streams them: put appends to a bounded list and forwards
 * the value to a live subject, and observe replays a snapshot of the list followed by the live
 * values. put and the subscribe step both hold the cache's monitor, so each put happens entirely
 * before or after a new observer's snapshot and subject subscription.
 */
package com.vallevo.common.utils.event.cache;

import android.support.annotation.NonNull;

import com.vallevo.common.utils.timeout.core.Timeoutable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * Keeps the latest values, at most capacity of them and none older than timeoutMillis, and
 * replays them to each new observer before the live values.
 */
public class ReplayCache<T extends Timeoutable> {

    private final int mCapacity;
    private final long mTimeoutMillis;
    private final LinkedList<T> mValues = new LinkedList<>();
    private final Subject<T, T> mSubject = new SerializedSubject<>(PublishSubject.<T>create());

    protected ReplayCache(int capacity, long timeoutMillis) {
        mCapacity = capacity;
        mTimeoutMillis = timeoutMillis;
    }

    public synchronized void put(T value) {
        mValues.addLast(value);
        // Trims from the head, the oldest end, so at most capacity values stay; a capacity of zero
        // or less leaves the list empty, though the value is still sent live below.
        while (mValues.size() > mCapacity) {
            mValues.removeFirst();
        }
        // Expired entries are pruned on writes as well as on subscribe.
        dropExpired();
        mSubject.onNext(value);
    }

    /**
     * The cached values, as {@link #replay} orders them, then every value put afterwards.
     */
    public synchronized Observable<T> observe() {
        return Observable.create(new Observable.OnSubscribe<T>() {
            @Override
            public void call(Subscriber<? super T> subscriber) {
                synchronized (ReplayCache.this) {
                    dropExpired();
                    // The copy gives replay a snapshot that later puts cannot change; concatEager
                    // subscribes to the subject at once and buffers its values until the replay
                    // has finished, keeping the order.
                    Observable.concatEager(replay(new ArrayList<>(mValues)), mSubject)
                            .unsafeSubscribe(subscriber);
                }
            }
        });
    }

    @NonNull
    protected synchronized Observable<T> replay(List<T> list) {
        return Observable.from(list);
    }

    private void dropExpired() {
        long now = System.currentTimeMillis();
        Iterator<T> it = mValues.iterator();
        while (it.hasNext()) {
            // Strictly greater, so with a timeout of 5000 a value created 5000 ms ago stays and
            // one created 5001 ms ago goes.
            if (now - it.next().getCreatedAtMillis() > mTimeoutMillis) {
                it.remove();
            }
        }
    }
}

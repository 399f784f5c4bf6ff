/*
 * Turns one location callback into an RxJava emission: the result goes to the subscriber, followed
 * by completion.
 */
package com.vallevo.livestreaming.utils;

import com.amap.api.location.AMapLocation;

import rx.Subscriber;

/**
 * 转换器
 */

final class LocationCallbackAdapter implements LocationUtils.LocationCallback {

    private final Subscriber subscriber;

    private LocationCallbackAdapter(Subscriber subscriber) {
        this.subscriber = subscriber;
    }

    public static LocationUtils.LocationCallback create(Subscriber subscriber) {
        return new LocationCallbackAdapter(subscriber);
    }


    @Override
    public void onLocationResult(boolean success, AMapLocation location) {

        if (success) {
            subscriber.onNext(location);
        } else {
            // Failure emits null rather than an error, so subscribers must accept a null location.
            subscriber.onNext(null);
        }

        subscriber.onCompleted();
    }
}

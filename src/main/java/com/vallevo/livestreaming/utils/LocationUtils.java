/*
 * Single-shot location lookup through the AMap client: requestLocation builds a client on the app
 * context, attaches a LocationListenerAdapter that reports once and then destroys the client, and
 * starts it. observeLocation wraps the same request in an Observable whose subscriber gets one
 * location or null, then completion.
 */
package com.vallevo.livestreaming.utils;

import android.support.annotation.Nullable;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.vallevo.livestreaming.app.ValleVoApp;

import javax.annotation.Nonnull;

import rx.Observable;
import rx.Subscriber;

/**
 * 地理位置
 */
public final class LocationUtils {

    private LocationUtils() {
    }

    public static final String TAG = "GpsUtils";

    public interface LocationCallback {
        /**
         * See {@see AMapLocationListener}
         */
        void onLocationResult(boolean success, @Nullable AMapLocation location);
    }

    /**
     * Shared placeholder reported for errors other than code 12; the same instance is handed out
     * each time.
     */
    public static final AMapLocation UNKNOWN_LOCATION = new AMapLocation("gps");

    /**
     * Cold: each subscription starts its own client and request.
     */
    public static Observable<AMapLocation> observeLocation() {
        return Observable.create(new Observable.OnSubscribe<AMapLocation>() {

            @Override
            public void call(Subscriber subscriber) {
                subscribeLocation(subscriber);
            }

            public void subscribeLocation(Subscriber subscriber) {
                requestLocation(LocationCallbackAdapter.create(subscriber));
            }
        });
    }

    public static void requestLocation(@Nonnull LocationCallback callback) {
        // 初始化定位
        AMapLocationClient locationClient = new AMapLocationClient(ValleVoApp.getContext());

        // The listener gets the client so it can stop and destroy it after the result.
        locationClient.setLocationListener(
                LocationListenerAdapter.create(callback, locationClient));

        //初始化定位参数
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        option.setNeedAddress(true);
        // One fix only, with mock locations disabled.
        option.setOnceLocation(true);
        option.setMockEnable(false);
        locationClient.setLocationOption(option);

        locationClient.startLocation();
    }

    /**
     * Latitude as String.valueOf text, e.g. 31.5 gives "31.5".
     */
    public static String getLatitudeString(AMapLocation location) {
        return String.valueOf(location.getLatitude());
    }

    public static String getLongitudeString(AMapLocation location) {
        return String.valueOf(location.getLongitude());
    }

}

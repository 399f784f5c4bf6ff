/*
 * Created per request in LocationUtils.requestLocation and tied to that request's client, so each
 * client serves one result.
 */
package com.vallevo.livestreaming.utils;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationListener;

/**
 * Passes the location result to the callback, then stops and releases the client.
 */

final class LocationListenerAdapter implements AMapLocationListener {

    private final LocationUtils.LocationCallback callback;
    private final AMapLocationClient client;

    private LocationListenerAdapter(LocationUtils.LocationCallback callback, AMapLocationClient client) {
        this.callback = callback;
        this.client = client;
    }

    public static AMapLocationListener create(LocationUtils.LocationCallback callback, AMapLocationClient client) {
        return new LocationListenerAdapter(callback, client);
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

        if (null != aMapLocation) {
            // Error code 0 is the success case and passes the location as is.
            if (aMapLocation.getErrorCode() == 0) {
                callback.onLocationResult(true, aMapLocation);
            } else {
                //定位失败
                Log.e("AmapError","location Error, ErrCode:"
                        + aMapLocation.getErrorCode() + ", errInfo:"
                        + aMapLocation.getErrorInfo());

                // Only code 12 is reported as a failure with null; every other error code reports
                // success with UNKNOWN_LOCATION, so callers get a placeholder instead.
                if (aMapLocation.getErrorCode() == 12) {
                    callback.onLocationResult(false, null);
                } else {
                    callback.onLocationResult(true, LocationUtils.UNKNOWN_LOCATION);
                }
            }
        }

        // Runs even for a null location, in which case no callback fires.
        client.stopLocation();
        client.onDestroy();
    }
}

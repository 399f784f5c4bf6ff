// Stand-in for the AMap (Gaode) location SDK (com.amap.api.location.AMapLocationClient, not served by Maven
// Central). A device stand-in: no network positioning is used. startLocation reports to the listener the
// location given by the system properties "amap.location.latitude" and "amap.location.longitude"
// (optional "amap.location.accuracy", in metres). Without the location permission the report carries
// error 12; with no location set it carries error 13 (no position could be found).
package com.amap.api.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class AMapLocationClient {

    public static final String PROPERTY_LATITUDE = "amap.location.latitude";
    public static final String PROPERTY_LONGITUDE = "amap.location.longitude";
    public static final String PROPERTY_ACCURACY = "amap.location.accuracy";

    private final Context mContext;
    private AMapLocationListener mListener;
    private AMapLocationClientOption mOption = new AMapLocationClientOption();
    private boolean mStarted;
    private boolean mDestroyed;

    public AMapLocationClient(Context context) {
        mContext = context;
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
        mOption = option;
    }

    public void startLocation() {
        if (mDestroyed || mStarted) {
            return;
        }
        mStarted = true;
        // Unlike the AMap SDK, which delivers positions to the listener asynchronously and, unless
        // once-location is set, keeps delivering them at an interval, this stub delivers exactly
        // one result, synchronously inside startLocation. It does so whatever the option says, and
        // mStarted only blocks a second start until stopLocation or a once-location call clears
        // it.
        AMapLocation location = locate();
        if (mOption.isOnceLocation()) {
            mStarted = false;
        }
        if (mListener != null) {
            mListener.onLocationChanged(location);
        }
    }

    public void stopLocation() {
        mStarted = false;
    }

    public void onDestroy() {
        mStarted = false;
        mDestroyed = true;
        mListener = null;
    }

    private boolean hasLocationPermission() {
        return mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || mContext.checkCallingOrSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
    }

    private AMapLocation locate() {
        AMapLocation location = new AMapLocation("lbs");
        location.setTime(System.currentTimeMillis());
        if (!hasLocationPermission()) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION);
            location.setErrorInfo("location permission not granted");
            return location;
        }
        String latitude = System.getProperty(PROPERTY_LATITUDE);
        String longitude = System.getProperty(PROPERTY_LONGITUDE);
        try {
            if (latitude == null || longitude == null) {
                throw new NumberFormatException("no location set");
            }
            location.setLatitude(Double.parseDouble(latitude.trim()));
            location.setLongitude(Double.parseDouble(longitude.trim()));
            String accuracy = System.getProperty(PROPERTY_ACCURACY);
            if (accuracy != null) {
                location.setAccuracy(Float.parseFloat(accuracy.trim()));
            }
        } catch (NumberFormatException e) {
            location.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_NOENOUGHSATELLITES);
            location.setErrorInfo("no position available: " + e.getMessage());
        }
        return location;
    }
}

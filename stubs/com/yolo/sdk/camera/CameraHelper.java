// Stand-in for the YOLO live streaming SDK (com.yolo.sdk.camera.CameraHelper; not served by Maven Central):
// the device camera's state (which camera is open, whether the flash is on). The camera and beauty
// controllers change it when the publisher toggles the flash or switches the camera.
package com.yolo.sdk.camera;

public final class CameraHelper {

    private static final CameraHelper INSTANCE = new CameraHelper();

    private boolean mFlashOn;
    private boolean mFrontCamera;

    private CameraHelper() {
    }

    public static CameraHelper getInstance() {
        return INSTANCE;
    }

    public synchronized boolean isFlashOn() {
        return mFlashOn;
    }

    public synchronized boolean isFrontCamera() {
        return mFrontCamera;
    }

    /** Turns the flash on or off; the front camera has no flash, so it stays off there. */
    public synchronized void setFlashOn(boolean on) {
        mFlashOn = on && !mFrontCamera;
    }

    public synchronized void toggleFlash() {
        setFlashOn(!mFlashOn);
    }

    /** Opens the front or the back camera; switching camera turns the flash off. */
    public synchronized void setFrontCamera(boolean front) {
        if (mFrontCamera != front) {
            mFlashOn = false;
        }
        mFrontCamera = front;
    }

    public synchronized void switchCamera() {
        setFrontCamera(!mFrontCamera);
    }
}

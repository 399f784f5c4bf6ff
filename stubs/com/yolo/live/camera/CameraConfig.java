// Stand-in for the YOLO live streaming SDK (com.yolo.live.camera.CameraConfig; not served by Maven Central):
// whether the camera is opened before publishing starts.
package com.yolo.live.camera;

public final class CameraConfig {

    private static volatile boolean sIsOpenCameraFirst;

    private CameraConfig() {
    }

    public static void setIsOpenCameraFirst(boolean openCameraFirst) {
        sIsOpenCameraFirst = openCameraFirst;
    }

    public static boolean isOpenCameraFirst() {
        return sIsOpenCameraFirst;
    }
}

// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.camera.CameraListener; not served by Maven Central): told the camera and stream state changes of a CameraController.
package com.yolo.livesdk.widget.camera;

import com.github.piasy.cameracompat.CameraCompat;

public interface CameraListener {

    void onPreviewFrame(byte[] data, int width, int height, long timestamp);

    void onCameraError(@CameraCompat.ErrorCode int errorCode);

    void onCameraInitFailed();

    void onStreamStarted();

    void onTransferStarted();

    void onStreamPaused();

    void onStreamResumed();

    void onStreamStopped();
}

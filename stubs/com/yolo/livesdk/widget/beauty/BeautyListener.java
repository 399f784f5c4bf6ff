// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.beauty.BeautyListener; not served by
// Maven Central): told the state changes of a BeautyController.
package com.yolo.livesdk.widget.beauty;

public interface BeautyListener {

    void onCameraOpened();

    void onPreviewStarted();

    void onPreviewFrame(byte[] data, int previewWidth, int previewHeight, long timestamp);

    void onBeautyReady();

    void onCountdownFinished();

    void onPublishRetry();

    void onCpuIntense();

    void onEncoderError();

    void onPlayerInitFailed();
}

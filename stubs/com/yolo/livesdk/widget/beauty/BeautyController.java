// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.beauty.BeautyController; not served by
// Maven Central): the beauty camera and publisher behind a BeautySurfaceView. A device stand-in: no camera
// hardware, filter or network is used. start(activity, url, listener) reports onPlayerInitFailed without
// the CAMERA permission and onEncoderError for an empty url; otherwise the camera opens (onCameraOpened),
// the beauty filter is ready when on (onBeautyReady) and publishing to the url begins through
// PublisherManager (onCountdownFinished). stop() and release() stop publishing. PublisherEvents toggles on
// the default EventBus are applied while started.
package com.yolo.livesdk.widget.beauty;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.yolo.live.camera.CameraConfig;
import com.yolo.live.publisher.PublisherManager;
import com.yolo.livesdk.widget.event.PublisherEvents;
import com.yolo.livesdk.widget.event.SenderControlEvent;
import com.yolo.sdk.camera.CameraHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BeautyController {

    private boolean mOpenCameraFirst;
    private boolean mFrontCamera;
    private boolean mBeautyOn;
    private boolean mMirrorOn;
    private boolean mAudioOn = true;
    private boolean mStarted;
    private BeautyListener mListener;

    public BeautyController() {
    }

    public void init(boolean openCameraFirst) {
        mOpenCameraFirst = openCameraFirst || CameraConfig.isOpenCameraFirst();
    }

    public void configure(boolean frontCamera, boolean beautyOn, boolean mirrorOn, boolean audioOn) {
        mFrontCamera = frontCamera;
        mBeautyOn = beautyOn;
        mMirrorOn = mirrorOn;
        mAudioOn = audioOn;
    }

    public void start(Activity activity, String url, BeautyListener listener) {
        mListener = listener;
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            listener.onPlayerInitFailed();
            return;
        }
        if (TextUtils.isEmpty(url)) {
            listener.onEncoderError();
            return;
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        mStarted = true;
        PublisherManager.getInstance().setAudioEnabled(mAudioOn);
        if (mOpenCameraFirst) {
            openCamera(listener);
            PublisherManager.getInstance().startPublish(url);
        } else {
            PublisherManager.getInstance().startPublish(url);
            openCamera(listener);
        }
        listener.onCountdownFinished();
    }

    private void openCamera(BeautyListener listener) {
        CameraHelper.getInstance().setFrontCamera(mFrontCamera);
        listener.onCameraOpened();
        if (mBeautyOn) {
            listener.onBeautyReady();
        }
    }

    public void stop() {
        if (!mStarted) {
            return;
        }
        mStarted = false;
        PublisherManager.getInstance().stopPublish();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void release() {
        stop();
        mListener = null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFlashToggled(PublisherEvents.FlashToggled event) {
        CameraHelper.getInstance().toggleFlash();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCameraSwitched(PublisherEvents.CameraSwitched event) {
        CameraHelper.getInstance().switchCamera();
        mFrontCamera = CameraHelper.getInstance().isFrontCamera();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMirrorToggled(PublisherEvents.MirrorToggled event) {
        mMirrorOn = !mMirrorOn;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBeautifyToggled(PublisherEvents.BeautifyToggled event) {
        mBeautyOn = !mBeautyOn;
        if (mBeautyOn && mListener != null) {
            mListener.onBeautyReady();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAudioToggled(PublisherEvents.AudioToggled event) {
        mAudioOn = event.isEnabled();
        PublisherManager.getInstance().setAudioEnabled(mAudioOn);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopPublish(SenderControlEvent.StopPublish event) {
        stop();
    }
}

// Stand-in for the YOLO live streaming SDK (com.yolo.livesdk.widget.camera.CameraController; not served by
// Maven Central): the publisher's camera preview and stream. A device stand-in: no camera hardware and no
// network are used. The preview opens on CameraEvents.PreviewEnabledEvent(true) (onCameraError(ERR_PERMISSION)
// without the CAMERA permission); startStreaming hands the url to PublisherManager and reports
// onStreamStarted and onTransferStarted; pause/resume report onStreamPaused/onStreamResumed;
// SenderControlEvent.StopPublish and release() report onStreamStopped. PublisherEvents toggles (flash,
// camera, mirror, beautify, audio) are applied to CameraHelper, the config and PublisherManager.
package com.yolo.livesdk.widget.camera;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.github.piasy.cameracompat.CameraCompat;
import com.yolo.live.publisher.PublisherManager;
import com.yolo.livesdk.widget.event.PublisherEvents;
import com.yolo.livesdk.widget.event.SenderControlEvent;
import com.yolo.sdk.camera.CameraHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public interface CameraController {

    boolean isReady();

    int getCameraWidth();

    int getCameraHeight();

    CameraCompat.Builder getConfig();

    void setPreviewSize(int width, int height);

    void startStreaming(String url);

    void pause();

    void resume();

    void release();

    final class Factory {

        private Factory() {
        }

        public static CameraController create(Context context, Bundle savedState, EventBus bus,
                FragmentManager fragmentManager, View container, int containerId, CameraListener listener) {
            return new DeviceCameraController(context, bus, container, listener);
        }
    }

    final class DeviceCameraController implements CameraController, CameraCompat.ErrorHandler {

        private final Context mContext;
        private final EventBus mBus;
        private final View mContainer;
        private final CameraListener mListener;
        private final CameraCompat.Builder mConfig;
        private CameraCompat mCamera;
        private SurfaceView mPreview;
        private boolean mReady;
        private boolean mStreaming;
        private boolean mPaused;
        private boolean mReleased;

        DeviceCameraController(Context context, EventBus bus, View container, CameraListener listener) {
            mContext = context;
            mBus = bus;
            mContainer = container;
            mListener = listener;
            mConfig = new CameraCompat.Builder(null, this);
            if (mBus != null) {
                mBus.register(this);
            }
            if (EventBus.getDefault() != mBus) {
                EventBus.getDefault().register(this);
            }
        }

        @Override
        public void onError(int code) {
            mReady = false;
            if (mListener != null) {
                mListener.onCameraError(code);
            }
        }

        private void openCamera() {
            if (mReleased || mReady) {
                return;
            }
            if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.CAMERA)
                    != PackageManager.PERMISSION_GRANTED) {
                onError(CameraCompat.ERR_PERMISSION);
                return;
            }
            mCamera = mConfig.build();
            CameraHelper.getInstance().setFrontCamera(mCamera.isFrontCamera());
            CameraHelper.getInstance().setFlashOn(mCamera.isFlashOpen());
            if (mContainer instanceof ViewGroup && mPreview == null) {
                mPreview = new SurfaceView(mContext);
                ((ViewGroup) mContainer).addView(mPreview, new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mReady = true;
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onPreviewEnabled(CameraEvents.PreviewEnabledEvent event) {
            if (event.isEnabled()) {
                openCamera();
            }
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onStopPublish(SenderControlEvent.StopPublish event) {
            stopStreaming();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onFlashToggled(PublisherEvents.FlashToggled event) {
            CameraHelper.getInstance().toggleFlash();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onCameraSwitched(PublisherEvents.CameraSwitched event) {
            CameraHelper.getInstance().switchCamera();
            mConfig.frontCamera(CameraHelper.getInstance().isFrontCamera());
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMirrorToggled(PublisherEvents.MirrorToggled event) {
            mConfig.enableMirror(mCamera == null || !mCamera.isMirrorEnabled());
            rebuild();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onBeautifyToggled(PublisherEvents.BeautifyToggled event) {
            mConfig.beautifyOn(mCamera == null || !mCamera.isBeautifyOn());
            rebuild();
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onAudioToggled(PublisherEvents.AudioToggled event) {
            PublisherManager.getInstance().setAudioEnabled(event.isEnabled());
        }

        private void rebuild() {
            if (mCamera != null) {
                mCamera = mConfig.build();
            }
        }

        @Override
        public boolean isReady() {
            return mReady;
        }

        /** The preview width on screen (portrait: the sensor height), 0 before the camera opened. */
        @Override
        public int getCameraWidth() {
            return mReady ? mCamera.getPreviewHeight() : 0;
        }

        @Override
        public int getCameraHeight() {
            return mReady ? mCamera.getPreviewWidth() : 0;
        }

        @Override
        public CameraCompat.Builder getConfig() {
            return mConfig;
        }

        @Override
        public void setPreviewSize(int width, int height) {
            if (mPreview == null) {
                return;
            }
            ViewGroup.LayoutParams params = mPreview.getLayoutParams();
            params.width = width;
            params.height = height;
            mPreview.setLayoutParams(params);
        }

        @Override
        public void startStreaming(String url) {
            if (mReleased) {
                return;
            }
            if (!PublisherManager.getInstance().startPublish(url)) {
                mListener.onCameraInitFailed();
                return;
            }
            mStreaming = true;
            mPaused = false;
            mListener.onStreamStarted();
            mListener.onTransferStarted();
        }

        @Override
        public void pause() {
            if (mStreaming && !mPaused) {
                mPaused = true;
                mListener.onStreamPaused();
            }
        }

        @Override
        public void resume() {
            if (mStreaming && mPaused) {
                mPaused = false;
                mListener.onStreamResumed();
            }
        }

        private void stopStreaming() {
            if (mStreaming) {
                mStreaming = false;
                mPaused = false;
                PublisherManager.getInstance().stopPublish();
                mListener.onStreamStopped();
            }
        }

        @Override
        public void release() {
            if (mReleased) {
                return;
            }
            stopStreaming();
            mReady = false;
            mReleased = true;
            if (mBus != null && mBus.isRegistered(this)) {
                mBus.unregister(this);
            }
            if (EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().unregister(this);
            }
            if (mPreview != null && mContainer instanceof ViewGroup) {
                ((ViewGroup) mContainer).removeView(mPreview);
                mPreview = null;
            }
        }
    }
}

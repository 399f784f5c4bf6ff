// Stand-in for Piasy's CameraCompat (com.github.piasy.cameracompat.CameraCompat, not served by Maven Central).
// A device stand-in with the library's API: the Builder carries the camera settings, startPreview adds the
// preview fragment to the container, and the fragment reports ERR_PERMISSION to the ErrorHandler when the
// CAMERA permission is missing. There is no camera hardware behind it, so no frames are delivered.
package com.github.piasy.cameracompat;

import android.os.Bundle;
import android.support.annotation.IntDef;
import android.support.v4.app.FragmentManager;

import com.github.piasy.cameracompat.compat.PreviewFragment;
import com.github.piasy.cameracompat.processor.Processor;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public final class CameraCompat {

    public static final String CAMERA_PREVIEW_FRAGMENT = "CameraPreviewFragment";
    public static final int ERR_PERMISSION = 1;
    public static final int ERR_UNKNOWN = 2;
    private static final int DEFAULT_WIDTH = 640;
    private static final int DEFAULT_HEIGHT = 480;

    private static volatile CameraCompat sCameraCompat;

    private final int mPreviewWidth;
    private final int mPreviewHeight;
    private final boolean mIsFrontCamera;
    private final boolean mIsFlashOpen;
    private final boolean mIsBeautifyOn;
    private final boolean mIsMirrorEnabled;
    private final EventBus mEventBus;
    private final List<Processor> mProcessors;
    private final VideoCaptureCallback mVideoCaptureCallback;
    private final ErrorHandler mErrorHandler;

    /**
     * The flash, beautify, mirror and processor settings are only stored and handed back by the
     * getters, and nothing here applies them. In the library they drive the camera and the frame
     * processing.
     */
    private CameraCompat(Builder builder) {
        mPreviewWidth = builder.mPreviewWidth;
        mPreviewHeight = builder.mPreviewHeight;
        mIsFrontCamera = builder.mIsFrontCamera;
        mIsFlashOpen = builder.mIsFlashOpen;
        mIsBeautifyOn = builder.mIsBeautifyOn;
        mIsMirrorEnabled = builder.mIsMirrorEnabled;
        mEventBus = builder.mEventBus;
        mProcessors = new ArrayList<Processor>(builder.mProcessors);
        mVideoCaptureCallback = builder.mVideoCaptureCallback;
        mErrorHandler = builder.mErrorHandler;
    }

    public static CameraCompat getInstance() {
        if (sCameraCompat == null) {
            throw new IllegalStateException("CameraCompat is not initialized!");
        }
        return sCameraCompat;
    }

    public static void reset() {
        sCameraCompat = null;
    }

    /** Reports an error to the ErrorHandler of the current instance. */
    public static void onError(@ErrorCode int code) {
        if (sCameraCompat == null) {
            throw new IllegalStateException("CameraCompat is not initialized!");
        }
        if (sCameraCompat.mErrorHandler != null) {
            sCameraCompat.mErrorHandler.onError(code);
        }
    }

    /**
     * Adds the preview fragment to the container.
     *
     * @return {@code true} if the fragment was newly added
     */
    public boolean startPreview(Bundle savedInstance, FragmentManager fragmentManager, int container) {
        if (savedInstance == null || fragmentManager.findFragmentByTag(CAMERA_PREVIEW_FRAGMENT) == null) {
            fragmentManager.beginTransaction()
                    .add(container, new PreviewFragment(), CAMERA_PREVIEW_FRAGMENT)
                    .commit();
            return true;
        }
        return false;
    }

    public EventBus getEventBus() {
        return mEventBus;
    }

    public VideoCaptureCallback getVideoCaptureCallback() {
        return mVideoCaptureCallback;
    }

    public int getPreviewWidth() {
        return mPreviewWidth;
    }

    public int getPreviewHeight() {
        return mPreviewHeight;
    }

    public boolean isFrontCamera() {
        return mIsFrontCamera;
    }

    public boolean isFlashOpen() {
        return mIsFlashOpen;
    }

    public boolean isBeautifyOn() {
        return mIsBeautifyOn;
    }

    public boolean isMirrorEnabled() {
        return mIsMirrorEnabled;
    }

    public List<Processor> getProcessors() {
        return mProcessors;
    }

    /** Video frames of the preview (width > height). */
    public interface VideoCaptureCallback {
        void onVideoSizeChanged(int width, int height);

        void onFrameData(byte[] data, int width, int height);
    }

    public interface ErrorHandler {
        void onError(@ErrorCode int code);
    }

    @IntDef(value = { ERR_PERMISSION, ERR_UNKNOWN })
    public @interface ErrorCode {
    }

    public static final class Builder {
        private final VideoCaptureCallback mVideoCaptureCallback;
        private final ErrorHandler mErrorHandler;
        private final List<Processor> mProcessors = new ArrayList<Processor>();
        private int mPreviewWidth = DEFAULT_WIDTH;
        private int mPreviewHeight = DEFAULT_HEIGHT;
        private boolean mIsFrontCamera;
        private boolean mIsFlashOpen;
        private boolean mIsBeautifyOn;
        private boolean mIsMirrorEnabled;
        private EventBus mEventBus;

        public Builder(VideoCaptureCallback videoCaptureCallback, ErrorHandler errorHandler) {
            mVideoCaptureCallback = videoCaptureCallback;
            mErrorHandler = errorHandler;
        }

        /** Sensor width, e.g. 640 for 640*480, whatever the orientation. */
        public Builder previewWidth(int previewWidth) {
            mPreviewWidth = previewWidth;
            return this;
        }

        /** Sensor height, e.g. 480 for 640*480, whatever the orientation. */
        public Builder previewHeight(int previewHeight) {
            mPreviewHeight = previewHeight;
            return this;
        }

        public Builder frontCamera(boolean frontCamera) {
            mIsFrontCamera = frontCamera;
            return this;
        }

        public Builder flashOpen(boolean flashOpen) {
            mIsFlashOpen = flashOpen;
            return this;
        }

        public Builder beautifyOn(boolean beautifyOn) {
            mIsBeautifyOn = beautifyOn;
            return this;
        }

        public Builder enableMirror(boolean enableMirror) {
            mIsMirrorEnabled = enableMirror;
            return this;
        }

        public Builder eventBus(EventBus eventBus) {
            mEventBus = eventBus;
            return this;
        }

        public Builder addProcessor(Processor processor) {
            mProcessors.add(processor);
            return this;
        }

        public CameraCompat build() {
            if (mEventBus == null) {
                mEventBus = EventBus.builder().build();
            }
            CameraCompat instance = new CameraCompat(this);
            sCameraCompat = instance;
            return instance;
        }
    }
}

/*
 * Shows a camera preview through a GPU filter in a GLSurfaceView and, while publishing, forwards
 * each filtered frame with a millisecond timestamp to NativeLive.PushVideoData. The constructor
 * checks for OpenGL ES 2.0, installs the frame listener on the filter and builds the renderer.
 * init must then run to size the view to the preview aspect ratio, attach the renderer to the
 * surface and open the camera. startPublish and stopPublish flip the flag that the listener reads
 * on each frame; at most once per instance, a published frame is copied, rotated, converted and
 * written as a JPEG on background threads, then reported through CameraCallback. changeCamera,
 * changeFlash and focusOnTouch act on the open camera, and destroyCamera releases it.
 */
package com.dortarix.vinnylive;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ConfigurationInfo;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import timber.log.Timber;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import jp.co.cyberagent.android.gpuimage.Rotation;
import jp.co.cyberagent.android.gpuimage.an;
import jp.co.cyberagent.android.gpuimage.cb;
import jp.co.cyberagent.android.gpuimage.ck;

@SuppressLint("NewApi")
public class CameraBeautyView {
    private static final String TAG = "CameraBeautyView";
    private static final boolean DEBUG = false;

    private Activity mActivity;
    private GLSurfaceView mGlSurfaceView;

    private GestureUtils.Screen mScreen;

    private final cb mRenderer;
    private an mFilter;

    private Camera mCamera;

    private boolean mIsPreviewing;
    /**
     * Read by the filter listener on every delivered frame; only frames arriving while it is true
     * are pushed or saved.
     */
    boolean mIsPublishing;
    /**
     * Video size from LiveParam; it is also the requested preview size and the size the
     * first-frame snapshot code assumes for the YUV buffer.
     */
    int mWidth;
    int mHeight;
    int mOrientation = 90; // OpenGl旋转角度
    /**
     * 1 selects the portrait fitting in init, where preview width runs along the screen height;
     * any other value uses the landscape fitting.
     */
    private int mOri = 1;

    private String mPath;
    private int mPreviewWidth;
    private int mPreviewHeight;

    private byte[] mResizeData;
    private boolean mFlashLightOn;
    private boolean mIsMiddleScreen;

    private boolean mIsAutoFocus;
    private boolean mIsSupportSize;

    /**
     * Camera index passed to Camera.open; it also picks the rotation direction of the snapshot and
     * the flag passed to PushVideoData.
     */
    int mCameraId;
    /**
     * Set once by the filter listener and not cleared anywhere, so at most one snapshot is taken
     * per instance.
     */
    boolean isFirstFrameSaved = false;
    private long mFirstTs;

    private boolean mIsSavePicSuccess;

    CameraCallback mCameraCallback = null;

    public CameraBeautyView(Activity activity, GLSurfaceView glSurfaceView) {
        this(activity, glSurfaceView, 1);
    }

    /**
     * Throws IllegalStateException before any field is set when the device reports no OpenGL ES
     * 2.0, so callers must expect construction to fail.
     */
    public CameraBeautyView(Activity activity, GLSurfaceView glSurfaceView, int ori) {

        if (!supportsOpenGLES2(activity)) {
            Timber.e("OpenGL ES 2.0 is not supported on this phone.");
            throw new IllegalStateException("OpenGL ES 2.0 is not supported on this phone.");
        }
        mActivity = activity;
        mGlSurfaceView = glSurfaceView;
        mIsMiddleScreen = false;
        mOri = ori;
        mIsAutoFocus = true;

        mFilter = new ck();

        mFilter.a(new an.a_2() {
            @Override
            public void beforeLastFilterImgAvalible(ByteBuffer byteBuffer) {

                // array() hands back the buffer's own backing array, so the bytes are shared with
                // the filter; MyThread copies them before another thread reads them.
                byte[] b = byteBuffer.array();
                long curTime = System.currentTimeMillis();

                if (mIsPublishing) {
                    // The flag is flipped right after the copy is taken, so later frames skip this
                    // branch; setCallback must have been called after init, because init clears
                    // the callback.
                    if (isFirstFrameSaved == false && mCameraCallback != null) {
                        new MyThread(b).start();
                        isFirstFrameSaved = !isFirstFrameSaved;
                    }
                    // Back camera (id 0) gives 1; front camera (id 1) gives 1 only when
                    // mOrientation is 270 and 0 otherwise, e.g. 0 with the 90 that init sets.
                    NativeLive.PushVideoData(b, (mOrientation == 270 && mCameraId == 1) ? 1 : (mCameraId == 1 ? 0 : 1), curTime);
                }

            }
        });

        // Built once with the filter, so the listener above stays attached for the lifetime of
        // this object.
        mRenderer = new cb(mFilter, mCameraPreviewCallback);
    }

    private Camera.PreviewCallback mCameraPreviewCallback = new Camera.PreviewCallback() {
        @Override
        public void onPreviewFrame(byte[] data, Camera camera) {

        }
    };

    /**
     * Opens its own camera instance, so it must run while mCamera is not held; opening a camera
     * that is in use throws.
     */
    private boolean isSupportSize(int width, int height) {
        boolean ret = false;
        Camera camera = null;
        if (Build.VERSION.SDK_INT < 9) {

            camera = Camera.open();
        } else {

            camera = Camera.open(mCameraId);
        }

        List<Camera.Size> previewSizes = null;

        previewSizes = camera.getParameters().getSupportedPreviewSizes();

        int count = previewSizes.size();
        // Needs an exact match of both sides: asking for 720x1280 does not match a listed
        // 1280x720.
        for (int j = 0; j < count; j++) {
            Camera.Size localSize = previewSizes.get(j);
            if (localSize.width != width || localSize.height != height) {
                continue;
            }

            ret = true;
            break;
        }

        if (camera != null) {
            camera.release();
        }

        return ret;
    }

    /**
     * Resets publishing, flash and callback state, fits the view, then configures the surface
     * before opening the camera. GLSurfaceView allows setRenderer only once, so init can run only
     * once per surface view.
     */
    public void init(final LiveParam param, ViewGroup.LayoutParams rlp, int backOrFront,
                     boolean IsAutoFocus) {

        mIsAutoFocus = IsAutoFocus;
        mWidth = param.video_width;
        mHeight = param.video_height;
        mOrientation = 90;

        mIsPreviewing = false;
        mIsPublishing = false;
        mFlashLightOn = false;

        mCamera = null;

        mPath = null;
        mCameraCallback = null;
        mFirstTs = 0;
        mIsSavePicSuccess = false;

        // Y plane plus a half-size interleaved chroma plane: 640x480 gives 307200 + 153600 =
        // 460800 bytes.
        mResizeData = new byte[mWidth * mHeight * 3 / 2];

        mCameraId = backOrFront;

        mIsSupportSize = true;

        if (mIsSupportSize) {
            mPreviewWidth = mWidth;
            mPreviewHeight = mHeight;

        } else {

            mPreviewWidth = 640;
            mPreviewHeight = 480;
        }

        // heightPixels on this object is reduced in place below, so each portrait init shrinks the
        // stored screen height by another 40.
        mScreen = GestureUtils.getScreenPix(mActivity);

        mIsMiddleScreen = true;

        int width = 0;
        int height = 0;
        if (mIsMiddleScreen) {
            int left = 0;
            int bottom = 0;

            int sw = mScreen.widthPixels;
            int sH = mScreen.heightPixels;
            // Cover fitting: the view fills the screen in one direction and overflows in the
            // other, centered by negative margins. Example: 1080x1880 usable screen and 640x480
            // preview give 691200 <= 902400, so width = 1880*480/640 = 1410, height = 1880, left =
            // -165, bottom = 0.
            if (mOri == 1) {
                mScreen.heightPixels -= 40;
                sH = mScreen.heightPixels;
                if ((sw * mPreviewWidth) > (sH * mPreviewHeight)) {
                    width = sw;
                    height = sw * mPreviewWidth / mPreviewHeight;
                } else {
                    width = sH * mPreviewHeight / mPreviewWidth;
                    height = sH;
                }
                left = (sw - width) / 2;
                // bottom is zero or negative here and is used as both the top and bottom margin.
                bottom = sH - height;
            } else {
                // Same cover fitting without swapping preview sides; the vertical overflow is
                // split evenly by halving.
                if ((sw * mPreviewHeight) > (sH * mPreviewWidth)) {
                    width = sw;
                    height = sw * mPreviewHeight / mPreviewWidth;
                } else {
                    width = sH * mPreviewWidth / mPreviewHeight;
                    height = sH;
                }
                left = (sw - width) / 2;
                bottom = (sH - height) / 2;
            }

            // The new params must match the parent's layout type given by rlp; any other type
            // leaves the view's params unchanged.
            if (rlp instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams rlp1 = new RelativeLayout.LayoutParams(width,
                        height);
                rlp1.setMargins(left, bottom, left, bottom);
                mGlSurfaceView.setLayoutParams(rlp1);
            } else if (rlp instanceof FrameLayout.LayoutParams) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(width, height);
                flp.setMargins(left, bottom, left, bottom);
                mGlSurfaceView.setLayoutParams(flp);
            } else if (rlp instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(width, height);
                llp.setMargins(left, bottom, left, bottom);
                mGlSurfaceView.setLayoutParams(llp);
            }
            mGlSurfaceView.invalidate();
        } else {
            int sw = mScreen.widthPixels;
            int sH = mScreen.heightPixels;
            if (mPreviewWidth * sw > mPreviewHeight * sH) {
                sw = mPreviewHeight * sH / mPreviewWidth;
            } else {
                sH = mPreviewWidth * sw / mPreviewHeight;
            }

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sw, sH);
        }
        // The renderer must be on the surface before the camera is handed to it.
        setGLSurfaceView();
        setUpCamera();
    }

    /**
     * Turns on continuous-picture focus only when listed, then mirrors horizontally for a
     * front-facing camera and rotates by the display-corrected sensor angle.
     */
    private void setUpCamera() {
        mCamera = Camera.open(mCameraId);
        Camera.Parameters parameters = mCamera.getParameters();
        if (parameters.getSupportedFocusModes().contains(
                Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
            parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
        }
        mCamera.setParameters(parameters);
        int degrees = getCameraDisplayOrientation(mActivity, mCameraId);

        CameraInfo2 info = new CameraInfo2();
        getCameraInfo(mCameraId, info);
        boolean flipHorizontal = info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
        setUpCamera(mCamera, degrees, flipHorizontal, false);
    }

    private void setUpCamera(Camera camera, int degrees, boolean flipHorizontal,
                             boolean flipVertical) {
        // Overrides the when-dirty mode set in setGLSurfaceView, so frames are drawn continuously
        // once a camera is attached.
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_CONTINUOUSLY);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            mRenderer.a(camera);
        } else {
            // Below API 11 the renderer itself receives preview frames as the
            // Camera.PreviewCallback and the preview is started here.
            camera.setPreviewCallback(mRenderer);
            camera.startPreview();
        }
        Rotation rotation = Rotation.NORMAL;
        // Any angle other than 90, 180 or 270, including 0, leaves NORMAL.
        switch (degrees) {
            case 90:
                rotation = Rotation.ROTATION_90;
                break;
            case 180:
                rotation = Rotation.ROTATION_180;
                break;
            case 270:
                rotation = Rotation.ROTATION_270;
                break;
        }
        mRenderer.a(rotation, flipHorizontal, flipVertical);
    }

    private int getCameraDisplayOrientation(Activity activity, int cameraId) {
        int degrees = 0;
        // The display rotation constants 0 to 3 stand for 0, 90, 180 and 270 degrees.
        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
            case 0:
                degrees = 0;
                break;
            case 1:
                degrees = 90;
                break;
            case 2:
                degrees = 180;
                break;
            case 3:
                degrees = 270;
                break;
        }

        CameraInfo2 info = new CameraInfo2();
        getCameraInfo(cameraId, info);
        // Back camera with sensor 90 and display rotation 0 gives (90 - 0 + 360) % 360 = 90; front
        // camera with sensor 270 and rotation 90 gives (270 + 90) % 360 = 0.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            degrees = (info.orientation + degrees) % 360;
        } else {
            degrees = (info.orientation - degrees + 360) % 360;
        }
        return degrees;
    }

    private void getCameraInfo(int cameraId, CameraInfo2 info) {
        Camera.CameraInfo info2 = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info2);
        info.facing = info2.facing;
        info.orientation = info2.orientation;
    }

    private static class CameraInfo2 {
        public int facing;
        public int orientation;
    }

    private void setGLSurfaceView() {
        mGlSurfaceView.setEGLContextClientVersion(2);
        // RGBA 8-bit channels with a 16-bit depth buffer and no stencil; the client version must
        // be set before setRenderer.
        mGlSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGlSurfaceView.getHolder().setFormat(PixelFormat.RGBA_8888);
        mGlSurfaceView.setRenderer(mRenderer);
        mGlSurfaceView.setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
        mGlSurfaceView.requestRender();
    }

    /**
     * Does nothing when no camera is held; nulling mCamera makes a second call a no-op too.
     */
    public void destroyCamera() {
        if (mCamera != null) {
            mCamera.setPreviewCallbackWithBuffer(null);
            if (mIsPreviewing) {
                mCamera.stopPreview();
                mIsPreviewing = false;
            }
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Any exception, such as a rejected preview size, is discarded, leaving the camera's settings
     * as they were.
     */
    private void setCameraParameter() {
        try {
            Camera.Parameters parameters = mCamera.getParameters();

            parameters.setPreviewSize(mPreviewWidth, mPreviewHeight);

            if (mIsAutoFocus) {
                setFocusContinuousMode(parameters);
            }

            mCamera.setParameters(parameters);
        } catch (Exception e) {
        }
    }

    /**
     * Crops columns left to right-1 from a preview-sized frame: every Y row, then half as many
     * interleaved chroma rows. Example: 640x480 with left 80, right 560 writes 480*480 + 480*240 =
     * 345600 bytes; left and right should be even so each chroma row starts on a V/U pair.
     */
    private void reSize(byte[] output, byte[] input, int left, int right) {

        int outPutIndex = 0;

        int ySize = mPreviewHeight * mPreviewWidth;

        for (int y = 0; y < mPreviewHeight; y++) {

            for (int x = left; x < right; x++) {

                output[outPutIndex++] = input[x + mPreviewWidth * y];

            }
        }
        for (int y = 0; y < mPreviewHeight / 2; y++) {
            for (int x = left; x < right; x++) {
                output[outPutIndex++] = input[ySize + x + mPreviewWidth * y];
            }
        }
    }

    public void setPath(String path) {
        mPath = path;
    }

    public void setCallback(CameraCallback callback) {
        mCameraCallback = callback;
    }

    /**
     * Copies the frame in its constructor, on the caller's thread, so the filter may reuse its
     * buffer once the constructor returns.
     */
    class MyThread extends Thread {
        private byte[] out;

        public MyThread(byte[] data) {
            out = new byte[data.length];
            System.arraycopy(data, 0, out, 0, data.length);
        }

        @Override
        public void run() {
            saveFirstPic(out);
        }
    }

    /**
     * The file is chosen on the calling thread; a second thread rotates the frame by 90 degrees,
     * converts it and writes a quality-100 JPEG, so a 640x480 video gives a 480x640 bitmap. On
     * IOException the trace is printed and the callback is not called.
     */
    private void saveFirstPic(final byte[] data) {

        final File outputMediaFile = FileUtil.getOutputMediaFile(4,
                FileUtil.getApplicationName(mActivity));
        new Thread() {

            public void run() {
                byte[] output = new byte[mWidth * mHeight * 3 / 2];
                int rgb[] = new int[mWidth * mHeight * 2];
                yuv420sp_rotate(output, data, mWidth, mHeight, mCameraId);
                decodeYUV420SPrgb565(rgb, output, mHeight, mWidth);
                Bitmap bitmap = Bitmap.createBitmap(rgb, mHeight, mWidth, Bitmap.Config.RGB_565);

                OutputStream outputStream;
                try {
                    outputStream = new FileOutputStream(outputMediaFile.getAbsoluteFile());
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                    outputStream.flush();
                    outputStream.close();
                    if (mCameraCallback != null) {
                        mCameraCallback.onFirstFrame(outputMediaFile.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }.start();

    }

    /**
     * onFirstFrame runs on the background thread that wrote the JPEG, not the main thread, and
     * receives its absolute path.
     */
    public interface CameraCallback {

        public void onFirstFrame(String path);
    }

    /**
     * Frames are pushed from the next filter callback on; the snapshot still needs a
     * CameraCallback set.
     */
    public void startPublish() {

        mIsPublishing = true;
        mFirstTs = 0;
        mIsSavePicSuccess = false;
    }

    public void stopPublish() {
        mIsPublishing = false;
    }

    /**
     * Toggles between camera ids 0 and 1. The flash flag is cleared when switching to 0. The new
     * camera is opened, configured and attached to the renderer here.
     */
    public void changeCamera() {

        // Below API 9 nothing changes, since Camera.open(int) exists only from API 9. The old
        // camera is released first because opening a camera still in use throws.
        if (Build.VERSION.SDK_INT >= 9) {
            if (mCameraId == 0) {
                mCameraId = 1;
            } else {
                mCameraId = 0;
                mFlashLightOn = false;
            }
            destroyCamera();
            setUpCamera();
        }
    }

    /**
     * Returns the new state; with no open camera only the flag changes and nothing is applied to
     * hardware.
     */
    public boolean changeFlash() {
        if (mFlashLightOn == true) {
            mFlashLightOn = false;
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                mCamera.setParameters(parameters);
            }
        } else {
            mFlashLightOn = true;
            if (mCamera != null) {
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                mCamera.setParameters(parameters);
            }

        }
        return mFlashLightOn;
    }

    /**
     * Sets FOCUS_MODE_AUTO, and only when the camera lists it.
     */
    private void setFocusContinuousMode(Camera.Parameters parameters) {
        if (Build.VERSION.SDK_INT >= 9) {
            if (CameraSetting.isSupported(Camera.Parameters.FOCUS_MODE_AUTO,
                    parameters.getSupportedFocusModes())) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
    }

    /**
     * Acts only when continuous autofocus is off, on API 9 and up, and not for camera 1; it needs
     * an open camera. The focus area is 300 units and metering 450, both at weight 1000, from raw
     * screen coordinates.
     */
    public void focusOnTouch(MotionEvent event) {
        if (mIsAutoFocus == false) {
            if (Build.VERSION.SDK_INT >= 9 && mCameraId != 1) {
                Rect focusRect = calculateTapArea(event.getRawX(), event.getRawY(), 1f);
                Rect meteringRect = calculateTapArea(event.getRawX(), event.getRawY(), 1.5f);
                Camera.Parameters parameters = mCamera.getParameters();
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                if (parameters.getMaxNumFocusAreas() > 0) {
                    List<Camera.Area> focusAreas = new ArrayList<Camera.Area>();
                    focusAreas.add(new Camera.Area(focusRect, 1000));

                    parameters.setFocusAreas(focusAreas);
                }

                if (parameters.getMaxNumMeteringAreas() > 0) {
                    List<Camera.Area> meteringAreas = new ArrayList<Camera.Area>();
                    meteringAreas.add(new Camera.Area(meteringRect, 1000));
                    parameters.setMeteringAreas(meteringAreas);
                }
                mCamera.setParameters(parameters);
                mCamera.autoFocus(new Camera.AutoFocusCallback() {

                    @Override
                    public void onAutoFocus(boolean success, Camera camera) {

                    }
                });
            }
        }
    }

    /**
     * Maps screen pixels to the camera's -1000..1000 space. On a 1080x1920 screen a tap at (540,
     * 960) gives center (0, 0) and the rect -150,-150,150,150; at x = 0, left clamps to -1000 and
     * right = -700, while at x = 1080 left = 850 and right clamps to 1000, leaving 150 wide.
     */
    private Rect calculateTapArea(float x, float y, float coefficient) {
        float focusAreaSize = 300;
        int areaSize = Float.valueOf(focusAreaSize * coefficient).intValue();
        int centerX = (int) (x / getResolution(mActivity).width * 2000 - 1000);
        int centerY = (int) (y / getResolution(mActivity).height * 2000 - 1000);
        int left = clamp(centerX - areaSize / 2, -1000, 1000);
        int right = clamp(left + areaSize, -1000, 1000);
        int top = clamp(centerY - areaSize / 2, -1000, 1000);
        int bottom = clamp(top + areaSize, -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    private int clamp(int x, int min, int max) {
        if (x > max)
            return max;
        if (x < min)
            return min;
        return x;
    }

    class Resolution {
        public float width;
        public float height;
        public float density;

        public Resolution(float width, float height, float density) {
            this.width = width;
            this.height = height;
            this.density = density;
        }
    }

    private Resolution getResolution(Activity context) {
        Display display = context.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        float density = metrics.density;
        float width = metrics.widthPixels;
        float height = metrics.heightPixels;
        return new Resolution(width, height, density);
    }

    /**
     * Rotates a width x height YUV420SP frame by 90 degrees into a height-wide, width-tall frame:
     * clockwise for camera 0, counterclockwise otherwise. width must be even and des at least
     * width*height*3/2 bytes.
     */
    public static void yuv420sp_rotate(byte[] des, byte[] src, int width, int height, int cameraId) {
        int n = 0;
        int uh = height >> 1;
        int wh = width * height;
        // copy y
        if (cameraId == 0) {
            for (int j = 0; j < width; j++) {
                for (int i = 0; i < height; i++) {
                    des[n++] = src[width * (height - i - 1) + j];
                }
            }
            // Chroma bytes move as pairs, so each V/U pair keeps its order while the pair grid
            // rotates with the luma.
            for (int j = 0; j < width; j += 2) {
                for (int i = 0; i < uh; i++) {
                    des[n++] = src[wh + width * (uh - i - 1) + j];
                    des[n++] = src[wh + width * (uh - i - 1) + j + 1];
                }
            }
        } else {
            for (int j = 0; j < width; j++) {
                for (int i = 0; i < height; i++) {
                    // Output row j reads source column width-1-j from top to bottom, which is the
                    // counterclockwise turn.
                    des[n++] = src[width * (i + 1) - j - 1];
                }
            }
            for (int j = 0; j < width; j += 2) {
                for (int i = 0; i < uh; i++) {
                    des[n++] = src[wh + width * (i + 1) - j - 2];
                    des[n++] = src[wh + width * (i + 1) - j - 1];
                }
            }
        }
    }

    /**
     * Despite the name, each output int is opaque ARGB with 8 bits per channel. Coefficients are
     * BT.601 values scaled by 1024, so each channel is clamped to 18 bits (262143) before its top
     * 8 bits are shifted into place.
     */
    static public void decodeYUV420SPrgb565(int[] rgb, byte[] yuv420sp, int width, int height) {
        final int frameSize = width * height;
        int pixPtr = 0;
        for (int j = 0; j < height; j++) {
            int u = 0;
            int v = 0;
            int r, g, b;
            final int jDiv2 = j >> 1;
            // Each chroma row is shared by two luma rows, with V before U in each pair.
            int uvp = frameSize + jDiv2 * width;
            for (int i = 0; i < width; i++) {
                int y = (yuv420sp[pixPtr] & 0xff) - 16;
                if (y < 0) y = 0;

                if ((i & 0x01) == 0) {
                    // update U and V every 2nd pixel
                    v = (yuv420sp[uvp++] & 0xff) - 128;
                    u = (yuv420sp[uvp++] & 0xff) - 128;
                }

                // Example: Y = 235, U = V = 128 gives y = 219 and va = 261048 for all three
                // channels; 261048 >> 10 = 254, so the pixel is 0xFFFEFEFE.
                int va = y * 1192;
                r = va + v * 1634;
                g = va - v * 833 - u * 400;
                b = va + u * 2066;

                if (r < 0) r = 0;
                else if (r > 262143) r = 262143;
                if (g < 0) g = 0;
                else if (g > 262143) g = 262143;
                if (b < 0) b = 0;
                else if (b > 262143) b = 262143;

                rgb[pixPtr] = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);

                pixPtr++;
            }
        }

    }

    /**
     * reqGlEsVersion holds the major version in the high 16 bits and the minor in the low, so
     * 0x20000 means 2.0.
     */
    private boolean supportsOpenGLES2(Context context) {
        final ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        final ConfigurationInfo configurationInfo = activityManager.getDeviceConfigurationInfo();
        return configurationInfo.reqGlEsVersion >= 0x20000;
    }
}

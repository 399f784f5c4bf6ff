// Stand-in for BigImageViewer by Piasy (com.github.piasy:BigImageViewer / FrescoImageLoader, not served by Maven Central): a view showing one big image, scaled to fit. showImage() loads a local file, content or resource uri
// directly and a remote uri through Fresco's image pipeline (into a temporary file); saveImageIntoGallery()
// copies the shown image into Pictures and tells the ImageSaveCallback; getCurrentImageFile() is the path
// of the shown image's file.
package com.github.piasy.biv.view;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class BigImageView extends FrameLayout {

    private final ImageView mImageView;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private ImageSaveCallback mImageSaveCallback;
    private File mCurrentImageFile;
    private Uri mUri;

    public BigImageView(Context context) {
        this(context, null);
    }

    public BigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain ImageView with FIT_CENTER shows the whole decoded bitmap, with no zooming or
        // tiled decoding. The library instead shows the image in a SubsamplingScaleImageView.
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        addView(mImageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setImageSaveCallback(ImageSaveCallback callback) {
        mImageSaveCallback = callback;
    }

    public void showImage(Uri uri) {
        mUri = uri;
        mCurrentImageFile = null;
        if (uri == null) {
            mImageView.setImageDrawable(null);
            return;
        }
        String scheme = uri.getScheme();
        if (scheme == null || "file".equals(scheme)) {
            showFile(new File(uri.getPath()));
        } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)
                || ContentResolver.SCHEME_ANDROID_RESOURCE.equals(scheme)) {
            mImageView.setImageURI(uri);
        } else {
            final Uri requested = uri;
            Fresco.getImagePipeline().fetchEncodedImage(ImageRequest.fromUri(uri), this)
                    .subscribe(new ImageDownloadSubscriber(getContext()) {
                        @Override
                        protected void onProgress(int progress) {
                        }

                        @Override
                        protected void onSuccess(final File image) {
                            mMainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    if (requested.equals(mUri)) {
                                        showFile(image);
                                    }
                                }
                            });
                        }

                        @Override
                        protected void onFail(Throwable t) {
                        }
                    }, CallerThreadExecutor.getInstance());
        }
    }

    private void showFile(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
        mImageView.setImageBitmap(bitmap);
        mCurrentImageFile = bitmap != null ? file : null;
    }

    /** The path of the shown image's file, null before a file-backed image is shown. */
    public String getCurrentImageFile() {
        return mCurrentImageFile == null ? null : mCurrentImageFile.getAbsolutePath();
    }

    public void saveImageIntoGallery() {
        if (mCurrentImageFile == null) {
            if (mImageSaveCallback != null) {
                mImageSaveCallback.onFail(new IllegalStateException("image not downloaded yet"));
            }
            return;
        }
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File target = new File(dir, "BIV_" + System.currentTimeMillis() + ".jpg");
        try {
            if (!dir.exists() && !dir.mkdirs()) {
                throw new IOException("cannot create " + dir);
            }
            InputStream in = new FileInputStream(mCurrentImageFile);
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                in.close();
                out.close();
            }
        } catch (IOException e) {
            if (mImageSaveCallback != null) {
                mImageSaveCallback.onFail(e);
            }
            return;
        }
        if (mImageSaveCallback != null) {
            mImageSaveCallback.onSuccess(Uri.fromFile(target).toString());
        }
    }
}

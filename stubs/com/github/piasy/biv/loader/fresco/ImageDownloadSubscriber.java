// Stand-in for BigImageViewer by Piasy (com.github.piasy:BigImageViewer / FrescoImageLoader, not served by Maven Central): a Fresco data subscriber that writes a fetched encoded image to a temporary file in the cache folder
// and reports progress (percent), the file, or the failure.
package com.github.piasy.biv.loader.fresco;

import android.content.Context;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.memory.PooledByteBuffer;
import com.facebook.imagepipeline.memory.PooledByteBufferInputStream;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class ImageDownloadSubscriber extends BaseDataSubscriber<CloseableReference<PooledByteBuffer>> {

    private final File mTempFile;
    private volatile boolean mFinished;

    public ImageDownloadSubscriber(Context context) {
        mTempFile = new File(context.getCacheDir(), "biv_" + System.currentTimeMillis() + ".img");
    }

    @Override
    public void onProgressUpdate(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!mFinished) {
            onProgress((int) (dataSource.getProgress() * 100));
        }
    }

    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        if (!dataSource.isFinished()) {
            return;
        }
        CloseableReference<PooledByteBuffer> ref = dataSource.getResult();
        if (ref == null) {
            return;
        }
        try {
            InputStream in = new PooledByteBufferInputStream(ref.get());
            OutputStream out = new FileOutputStream(mTempFile);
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
            mFinished = true;
            onSuccess(mTempFile);
        } catch (IOException e) {
            mFinished = true;
            onFail(e);
        } finally {
            CloseableReference.closeSafely(ref);
        }
    }

    @Override
    protected void onFailureImpl(DataSource<CloseableReference<PooledByteBuffer>> dataSource) {
        mFinished = true;
        Throwable cause = dataSource.getFailureCause();
        onFail(cause != null ? cause : new RuntimeException("image download failed"));
    }

    protected abstract void onProgress(int progress);

    protected abstract void onSuccess(File image);

    protected abstract void onFail(Throwable t);
}

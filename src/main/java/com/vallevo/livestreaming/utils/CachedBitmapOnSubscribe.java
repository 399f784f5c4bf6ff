/*
 * Subscribe action behind ImageLoader.loadCachedBitmap: on each subscription it looks up the
 * image's file through ImageLoader.getCacheFile and, if that file exists, decodes and emits it at
 * once. Otherwise it asks Fresco's pipeline for the encoded image, decodes the downloaded file on
 * a background executor, then completes, or passes the failure to onError.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber;

import java.io.File;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Emits the cached image decoded as a bitmap, downloading it first when it is not cached yet.
 */

final class CachedBitmapOnSubscribe implements Action1 {
    private final Uri uri;

    private final Context context;

    private CachedBitmapOnSubscribe(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    public static Action1 create(Uri uri, Context context) {
        return new CachedBitmapOnSubscribe(uri, context);
    }

    @Override
    public void call(Object o) {
        // Observable.create passes an Emitter here; the raw cast relies on that.
        final Emitter<Bitmap> emitter = (Emitter<Bitmap>) o;

        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        File cacheFile = ImageLoader.getCacheFile(imageRequest);

        // Emits one bitmap then completes; BitmapFactory.decodeFile returns null for a file it
        // cannot decode, and that null is emitted.
        if (cacheFile.exists()) {
            emitter.onNext(BitmapFactory.decodeFile(cacheFile.getAbsolutePath()));
            emitter.onCompleted();
            return;
        }

        Fresco.getImagePipeline().fetchEncodedImage(imageRequest, true)
                .subscribe(new ImageDownloadSubscriber(context) {

                    @Override
                    protected void onProgress(int percent) { }

                    @Override
                    protected void onSuccess(File image) {
                        emitter.onNext(BitmapFactory.decodeFile(image.getAbsolutePath()));
                        emitter.onCompleted();
                    }

                    @Override
                    protected void onFail(Throwable throwable) {
                        // Download errors end the stream with onError instead of emitting a
                        // bitmap.
                        emitter.onError(throwable);
                    }

                }, ImageLoader.executorSupplier.forBackgroundTasks());
    }
}

/*
 * Subscribe action behind ImageLoader.loadCachedPath: it finds the image's file through
 * ImageLoader.getCacheFile, or downloads it with Fresco when that file does not exist, then copies
 * it into a subfolder of the shared pictures directory and emits the copy's absolute path. Both
 * routes use the same naming and copy steps; a failed copy or download ends the stream with
 * onError instead of a path.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.net.Uri;
import android.os.Environment;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber;
import com.vallevo.common.utils.io.FileLoggerConfig;

import java.io.File;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Copies the cached image into the public pictures folder and emits the copy's path.
 */

final class CachedPathOnSubscribe implements Action1 {
    private final Uri uri;

    private final Context context;

    private CachedPathOnSubscribe(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    public static Action1 create(Uri uri, Context context) {
        return new CachedPathOnSubscribe(uri, context);
    }

    @Override
    public void call(Object o) {
        final Emitter<String> emitter = (Emitter<String>) o;

        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        File cacheFile = ImageLoader.getCacheFile(imageRequest);

        if (cacheFile.exists()) {
            // Name comes from the current time in milliseconds, e.g. a clock of 1234 gives
            // 1234.jpg in the subfolder; two copies in the same millisecond get the same name.
            File target = new File(
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                    "YOLO/" + System.currentTimeMillis() + ".jpg");
            // copyFile reports success as a boolean; only true leads to emitting the path.
            boolean ok = FileLoggerConfig.copyFile(cacheFile, target);

            if(ok) {
                emitter.onNext(target.getAbsolutePath());
                emitter.onCompleted();
            }
            else {
                // This failure carries no message or cause.
                emitter.onError(new RuntimeException());
            }
            return;
        }

        // Not cached: the same copy runs in onSuccess on the background executor.
        Fresco.getImagePipeline().fetchEncodedImage(imageRequest, true)
                .subscribe(new ImageDownloadSubscriber(context) {

                    @Override
                    protected void onProgress(int percent) { }

                    @Override
                    protected void onSuccess(File image) {
                        File target = new File(
                                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
                                "YOLO/" + System.currentTimeMillis() + ".jpg");
                        boolean ok = FileLoggerConfig.copyFile(image, target);

                        if(ok) {
                            emitter.onNext(target.getAbsolutePath());
                            emitter.onCompleted();
                        }
                        else {
                            emitter.onError(new RuntimeException());
                        }

                    }

                    @Override
                    protected void onFail(Throwable throwable) {
                        // Download failure is passed on unchanged.
                        emitter.onError(throwable);
                    }

                }, ImageLoader.executorSupplier.forBackgroundTasks());
    }
}

/*
 * Subscribe action behind ImageLoader.loadCachedFile: each subscription resolves the image's file
 * with ImageLoader.getCacheFile and emits it directly when it exists. If not, Fresco's pipeline
 * fetches the encoded image and the ImageDownloadSubscriber reports the file on a background
 * executor, where it is emitted before completion, or the error is passed on.
 */
package com.vallevo.livestreaming.utils;

import android.content.Context;
import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.request.ImageRequest;
import com.github.piasy.biv.loader.fresco.ImageDownloadSubscriber;

import java.io.File;

import rx.Emitter;
import rx.functions.Action1;

/**
 * Emits the cached image file, downloading it first when it is not cached yet.
 */

final class CachedFileOnSubscribe implements Action1 {
    private final Uri uri;

    private final Context context;

    private CachedFileOnSubscribe(Uri uri, Context context) {
        this.uri = uri;
        this.context = context;
    }

    public static Action1 create(Uri uri, Context context) {
        return new CachedFileOnSubscribe(uri, context);
    }

    @Override
    public void call(Object o) {
        final Emitter<File> emitter = (Emitter<File>) o;

        ImageRequest imageRequest = ImageRequest.fromUri(uri);
        File cacheFile = ImageLoader.getCacheFile(imageRequest);

        // Existing file: the single emission and completion happen on the subscribing thread.
        if (cacheFile.exists()) {
            emitter.onNext(cacheFile);
            emitter.onCompleted();
            return;
        }

        // Callbacks run on ImageLoader's shared background executor, so downstream operators see
        // that thread.
        Fresco.getImagePipeline().fetchEncodedImage(imageRequest, true)
                .subscribe(new ImageDownloadSubscriber(context) {

                    @Override
                    protected void onProgress(int percent) {
                    }

                    @Override
                    protected void onSuccess(File image) {
                        // Emits the downloaded file object as given, with no copy made here.
                        emitter.onNext(image);
                        emitter.onCompleted();
                    }

                    @Override
                    protected void onFail(Throwable throwable) {
                        emitter.onError(throwable);
                    }

                }, ImageLoader.executorSupplier.forBackgroundTasks());
    }
}

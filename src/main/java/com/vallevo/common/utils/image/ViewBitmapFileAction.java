/*
 * First stage of BitmapUtils.captureViewFile. It copies a View's drawing cache into a new Bitmap
 * and emits it, leaving the file write to the later mapping step.
 */
package com.vallevo.common.utils.image;

import android.graphics.Bitmap;
import android.view.View;

import rx.Emitter;
import rx.functions.Action1;

/**
 * 保存view到存储空间。
 */

final class ViewBitmapFileAction implements Action1 {

    private final View view;

    private ViewBitmapFileAction(View view) {
        this.view = view;
    }

    public static Action1 create(View view) {
        return new ViewBitmapFileAction(view);
    }

    @Override
    public void call(Object o) {
        Emitter emitter = (Emitter) o;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(view.getDrawingCache());
        } catch (OutOfMemoryError e) {
            emitter.onError(e);
            // Returning here skips the null check below, so only one terminal event is sent.
            return;
        } finally {
            // Runs before the early return, so the cache is disabled on both paths.
            view.setDrawingCacheEnabled(false);
        }
        // A null copy is reported as an error, not emitted.
        if (bitmap == null) {
            emitter.onError(new NullPointerException("dumped bitmap is null"));
        } else {
            emitter.onNext(bitmap);
            emitter.onCompleted();
        }
    }
}

/*
 * Rx emitter action that copies a View's drawing cache into a new Bitmap, emits it once, then
 * completes.
 */
package com.vallevo.common.utils.image;

import android.graphics.Bitmap;
import android.view.View;

import rx.Emitter;
import rx.functions.Action1;

/**
 * view 转换成 bitmap action
 * <p/>
 */

final class ViewBitmapAction implements Action1 {

    private final View view;

    private ViewBitmapAction(View view) {
        this.view = view;
    }

    public static Action1 create(View view) {
        return new ViewBitmapAction(view);
    }

    @Override
    public void call(Object o) {
        Emitter emitter = (Emitter) o;
        view.setDrawingCacheEnabled(true);
        view.buildDrawingCache(true);
        try {
            Bitmap image = Bitmap.createBitmap(view.getDrawingCache());
            emitter.onNext(image);
            emitter.onCompleted();
        } catch (OutOfMemoryError error) {
            emitter.onError(error);
        } finally {
            // Caching is turned off on every path, including failure, which releases the cache.
            view.setDrawingCacheEnabled(false);
        }
    }
}

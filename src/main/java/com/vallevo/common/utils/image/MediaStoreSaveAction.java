/*
 * Rx emitter action that renders a View through its drawing cache and copies the result into a
 * standalone Bitmap. The copy is inserted into the system image MediaStore under a time-based
 * title. The content URL string that insertion returns is emitted, followed by completion.
 */
package com.vallevo.common.utils.image;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;

import rx.Emitter;
import rx.functions.Action1;

/**
 * 保存view到媒体库。
 * <p>
 */

final class MediaStoreSaveAction implements Action1 {

    private final View view;
    private final ContentResolver resolver;

    private MediaStoreSaveAction(View view, ContentResolver resolver) {
        this.view = view;
        this.resolver = resolver;
    }

    public static Action1 create(View view, ContentResolver resolver) {
        return new MediaStoreSaveAction(view, resolver);
    }

    @Override
    public void call(Object o) {
        Emitter emitter = (Emitter) o;
        view.setDrawingCacheEnabled(true);
        // An INVISIBLE view is measured with unspecified specs and laid out at its natural size,
        // so the drawing cache has real dimensions.
        if (view.getVisibility() == View.INVISIBLE) {
            view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        view.buildDrawingCache(true);
        // The copy detaches the bitmap from the drawing cache, which is released once caching is
        // disabled on the next line.
        Bitmap bitmap = Bitmap.createBitmap(view.getDrawingCache());
        view.setDrawingCacheEnabled(false);
        String name = "capture_" + System.currentTimeMillis();
        if (bitmap != null) {
            // insertImage returns null when the image could not be stored, and that null is
            // emitted as it is.
            String url = MediaStore.Images.Media.insertImage(resolver, bitmap, name, "");
            bitmap.recycle();
            emitter.onNext(url);
            emitter.onCompleted();
            return;
        }
        emitter.onError(new NullPointerException("dumped image is null"));
    }
}

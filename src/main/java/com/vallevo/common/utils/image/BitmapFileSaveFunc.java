/*
 * Rx mapping step that writes each incoming Bitmap to a PNG through BitmapUtils.saveBitmapToPng,
 * using the view's Context, and passes on that Observable of the file.
 */
package com.vallevo.common.utils.image;

import android.graphics.Bitmap;
import android.view.View;

import rx.functions.Func1;

/**
 * 保存bitmap到本地
 */

final class BitmapFileSaveFunc implements Func1 {

    private final View view;

    private BitmapFileSaveFunc(View view) {
        this.view = view;
    }

    public static Func1 create(View view) {
        return new BitmapFileSaveFunc(view);
    }

    @Override
    public Object call(Object o) {
        Bitmap bitmap = (Bitmap) o;
        try {
            return BitmapUtils.saveBitmapToPng(view.getContext(), bitmap);
        } finally {
            // The bitmap is recycled even if saving throws, so it must not be reused after this
            // step.
            bitmap.recycle();
        }
    }
}

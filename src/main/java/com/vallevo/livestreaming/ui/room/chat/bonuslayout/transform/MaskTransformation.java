/*
 * Draws a mask bitmap over a loaded image for Picasso. The constructor picks a square side from
 * the larger of the given width and height, caps it at MAX_SIZE, adds PADDING, and scales the mask
 * to that square once. Each transform then draws the source at the top-left of a bitmap PADDING
 * pixels larger in each direction, draws the pre-scaled mask over it at the same origin, and
 * recycles the source.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;

import com.squareup.picasso.Transformation;

public class MaskTransformation implements Transformation {

    public static final int MAX_SIZE = 300;
    public static final int PADDING = 5;

    private static final String TAG = "OverlayTransformation";


    private Context context;

    private final Bitmap mask;
    private final int maskId;

    private final int width;
    private final int height;

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }


    public MaskTransformation(Context context, Bitmap mask, int width , int height) {
        this.context = context.getApplicationContext();
        this.maskId = System.identityHashCode(mask);
        // Both sides must be under 300 to keep the larger one: 120x80 gives a 125x125 square,
        // while 400x80 or 300x300 gives 305x305.
        if (width < MAX_SIZE && height < MAX_SIZE) {
            // 如果边长不超过300,则保留原有尺寸
            if (width > height) { // 选择大边长
                this.width = width + PADDING;
                this.height = width + PADDING;
            } else {
                this.width = height + PADDING;
                this.height = height + PADDING;
            }
        } else {
            // 超过300的尺寸,则按照边长进行压缩
            this.width = MAX_SIZE + PADDING;
            this.height = MAX_SIZE + PADDING;
        }
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the mask's aspect ratio is not kept; a 100x50 mask
        // for a 125 square scales by 1.25 and 2.5.
        matrix.postScale((float) this.width / mask.getWidth(), (float) this.height / mask.getHeight());
        Log.d(TAG,"mWidth = "+this.width+"  mHeight = "+this.height);
        Log.d(TAG,"mWidth2 = "+mask.getWidth()+"  mHeight2 = "+mask.getHeight());
        // The filter flag is false, so the scaled mask is sampled without bilinear filtering.
        this.mask = Bitmap.createBitmap(mask, 0, 0, mask.getWidth(), mask.getHeight(), matrix, false);

    }

    @Override public Bitmap transform(Bitmap source) {

        // The result size follows the source, not width and height, and the mask is drawn at its
        // own scaled size, so any part of it past the result's edges is clipped by the canvas.
        Bitmap result = Bitmap.createBitmap(source.getWidth() + PADDING, source.getHeight() + PADDING, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);

        canvas.drawBitmap(source, 0, 0, paint);
        canvas.drawBitmap(mask, 0, 0, paint);

        source.recycle();

        return result;
    }

    @Override public String key() {
        // The key includes the identity of the supplied mask and the target size.
        return "MaskTransformation(maskId=" +maskId+" width="+width+" height="+height+")";
    }
}

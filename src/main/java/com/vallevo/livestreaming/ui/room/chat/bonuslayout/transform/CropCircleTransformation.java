/*
 * Crops a bitmap to a centered circle for Picasso. The largest square that fits is taken from the
 * middle of the source and painted as a circle through a clamped bitmap shader onto a new
 * ARGB_8888 bitmap, then the source is recycled.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;

import com.squareup.picasso.Transformation;

public class CropCircleTransformation implements Transformation {

    @Override public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());

        // Offsets of the centered square; for a 200x100 source, size is 100, x is 50 and y is 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;

        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(result);

        Paint paint = new Paint();
        BitmapShader shader = new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        if (x != 0 || y != 0) {
            // source isn't square, move viewport to center
            Matrix matrix = new Matrix();
            // The negative shift makes source pixel (x, y) land at the result's origin, so the
            // circle samples the middle of the image.
            matrix.setTranslate(-x, -y);
            shader.setLocalMatrix(matrix);
        }
        paint.setShader(shader);
        paint.setAntiAlias(true);

        float r = size / 2f;
        canvas.drawCircle(r, r, r, paint);

        // Picasso expects the input to be recycled when a different bitmap is returned.
        source.recycle();

        return result;
    }

    @Override public String key() {
        return "CropCircleTransformation()";
    }
}

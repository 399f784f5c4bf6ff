/*
 * Paints a tinted heart into an ImageView by drawing a heart bitmap, colour-filtered, centred on a
 * border bitmap. setColor builds that composite through createColoredBitmap and installs it as the
 * drawable. updateResources switches the resource ids and repaints. The decoded bitmaps, Paint and
 * Canvas are static, so every instance shares one cache keyed by the resource ids last decoded.
 * The size is fixed at 60x60 with a 4000 ms duration.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.vallevo.livestreaming.R;

public class HeartView extends ImageView {
    /**
     * 30 * 2f is 60.0, so the cast gives exactly 60 with no rounding term.
     */
    private static final int WIDTH = (int) (30 * 2f);
    private static final int HEIGHT = (int) (30 * 2f);
    private static final long DURATION = 4000;

    public HeartView(Context context) {
        super(context);
    }

    public HeartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public int getMyHeight() {
        return HEIGHT;
    }

    public int getMyWidth() {
        return WIDTH;
    }

    public long getDuration() {
        return DURATION;
    }

    public boolean isMini() {
        return true;
    }
    /**
     * These caches are shared by every HeartView; cachedHeartRes and cachedBorderRes record which
     * resource id each cached bitmap was decoded from.
     */
    private static Bitmap heartBitmap;
    private static Bitmap borderBitmap;
    private static int cachedHeartRes;
    private static int cachedBorderRes;
    /**
     * The shared Paint and Canvas are set up and reset inside each createColoredBitmap call, so
     * two calls must not overlap.
     */
    private static final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG);
    private static final Canvas canvas = new Canvas();
    private int heartRes = R.drawable.heart;
    private int borderRes = R.drawable.heart_border;

    /**
     * Returns null when the allocation throws OutOfMemoryError; createColoredBitmap then skips
     * drawing and returns null itself.
     */
    private static Bitmap createBitmap(int width, int height) {
        Bitmap bitmap = null;
        try {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    public void setColor(int color) {
        final Bitmap dst = createColoredBitmap(color);
        setImageDrawable(new BitmapDrawable(getResources(), dst));
    }

    public void updateResources(int color, int heartRes, int borderRes) {
        // The shared bitmap is cleared only when the id differs from this instance's previous one.
        // createColoredBitmap also re-decodes whenever the cached id differs, so the cache ends up
        // following whichever view drew last.
        if (heartRes != this.heartRes) {
            heartBitmap = null;
        }
        if (borderRes != this.borderRes) {
            borderBitmap = null;
        }
        this.heartRes = heartRes;
        this.borderRes = borderRes;
        setColor(color);
    }
    public Bitmap createColoredBitmap(int color) {
        Bitmap dst = null;
        // Decoding is lazy and repeats only when the cache is empty or holds another resource.
        if (heartBitmap == null || cachedHeartRes != this.heartRes) {
            heartBitmap = BitmapFactory.decodeResource(getResources(), this.heartRes);
            cachedHeartRes = this.heartRes;
        }
        if (borderBitmap == null || cachedBorderRes != this.borderRes) {
            borderBitmap = BitmapFactory.decodeResource(getResources(), this.borderRes);
            cachedBorderRes = this.borderRes;
        }

        final Bitmap heartBitmap = HeartView.heartBitmap;
        final Bitmap borderBitmap = HeartView.borderBitmap;

        // The output takes the border's size, and the heart is centred on it. For example, a
        // 100x100 border with an 80x80 heart puts the heart at offset (10, 10).
        dst = createBitmap(borderBitmap.getWidth(), borderBitmap.getHeight());
        if (dst != null) {
            canvas.setBitmap(dst);

            canvas.drawBitmap(borderBitmap, 0, 0, paint);
            // SRC_ATOP paints the colour only over the heart's own opaque pixels and keeps its
            // alpha. The filter is set after the border is drawn, so the border keeps its original
            // colours.
            paint.setColorFilter(new PorterDuffColorFilter(color, PorterDuff.Mode.SRC_ATOP));
            canvas.drawBitmap(heartBitmap, (borderBitmap.getWidth() - heartBitmap.getWidth()) / 2f,
                    (borderBitmap.getHeight() - heartBitmap.getHeight()) / 2f, paint);

            // The filter is reset and the bitmap detached so the shared Paint and Canvas carry no
            // state, and hold no bitmap, into the next call.
            paint.setColorFilter(null);
            canvas.setBitmap(null);
        }

        return dst;
    }
}

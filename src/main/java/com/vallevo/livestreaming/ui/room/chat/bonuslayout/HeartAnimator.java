/*
 * Base for heart animators: holds size and motion settings read from styled attributes and builds
 * the random paths that subclasses move a heart along. Both builders start near three quarters of
 * the parent's width and near its bottom, then place control points whose sides and offsets come
 * from coin flips and nextInt draws, so each call yields a different path. Coordinates depend on
 * the parent's current width and height.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Path;
import android.view.View;
import android.view.ViewGroup;

import com.vallevo.livestreaming.R;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import timber.log.Timber;

public abstract class HeartAnimator {

    /**
     * Fixed horizontal swing for curve paths, used where buildPath derives its swing from srcX.
     */
    private static final int orgLeft = 40;

    private final Random random;
    protected final Attributes config;
    private final int pathStyle;

    public static class Attributes {
        public int initX;
        public int initY;
        public int miniInitY;
        public int bezierXRand;
        public int lengthRand;
        public int smallLengthRand;
        public int bezierFactor;

        public int xPointFactor;
        public int length;
        public int width;
        public int height;
        public int smallLength;
        public int smallWidth;
        public int smallHeight;
        public int duration;

        /**
         * Each value is read by attribute index, falling back to the resource default when absent;
         * positions are truncated to int, while heart sizes are rounded up, e.g. 24.3 becomes 25.
         */
        static Attributes fromTypedArray(TypedArray a) {
            Attributes ret = new Attributes();
            Resources r = a.getResources();
            ret.initX = (int) a.getDimension(0, r.getDimensionPixelOffset(R.dimen.heart_anim_init_x));
            ret.initY = (int) a.getDimension(1, r.getDimensionPixelOffset(R.dimen.heart_anim_init_y));
            ret.miniInitY = (int) a.getDimension(1, r.getDimensionPixelOffset(R.dimen.mini_heart_anim_init_y));

            ret.bezierXRand = (int) a.getDimension(2, r.getDimensionPixelOffset(R.dimen.heart_anim_bezier_x_rand));

            ret.length = (int) a.getDimension(6, r.getDimensionPixelOffset(R.dimen.heart_anim_length));
            ret.lengthRand = (int) a.getDimension(3, r.getDimensionPixelOffset(R.dimen.heart_anim_length_rand));

            ret.smallLength = (int) a.getDimension(7, r.getDimensionPixelOffset(R.dimen.small_heart_anim_length));
            ret.smallLengthRand = (int) a.getDimension(4, r.getDimensionPixelOffset(R.dimen.small_heart_anim_length_rand));

            ret.bezierFactor = a.getInteger(12, r.getInteger(R.integer.heart_anim_bezier_factor));
            ret.xPointFactor = (int) a.getDimension(5, r.getDimensionPixelOffset(R.dimen.heart_anim_x_point_factor));

            ret.width = (int) Math.ceil(a.getDimension(8, r.getDimension(R.dimen.heart_size_width)));
            ret.height = (int) Math.ceil(a.getDimension(9, r.getDimension(R.dimen.heart_size_height)));

            ret.smallWidth = (int) Math.ceil(a.getDimension(10, r.getDimension(R.dimen.small_heart_size_width)));
            ret.smallHeight = (int) Math.ceil(a.getDimension(11, r.getDimension(R.dimen.small_heart_size_height)));

            ret.duration = a.getInteger(13, r.getInteger(R.integer.anim_duration));
            return ret;
        }
    }

    public HeartAnimator(Attributes config) {
        this.config = config;
        random = new Random();
        pathStyle = 2;
    }

    public abstract void animate(View v, ViewGroup parent, int srcX, int srcY, long delay, boolean isMiniStyle);


    /**
     * Example with parent 1080x1920, srcX=100, srcY=200, initX=60, initY=120: left=50, right=100,
     * x=810-100-40=670, y=1800, yOffset=36. The first cubic ends at xPoint2 near height 900±180,
     * pulled toward a control point 50, 75 or 100 to one side near 1350; the second ends back at
     * x=670 near 100±180, pulled toward a control point on the opposite side near 450; a final
     * line goes to (670, 300).
     */
    public Path buildPath(int srcX, int srcY, View parent) {
        //random factor
        int left = srcX / 2;
        // right is half of srcY and becomes the base height of the second segment's end point.
        int right = srcY / 2;
        int xProb = random.nextBoolean() ? 1 : -1;
        int yProb1 = random.nextBoolean() ? 1 : -1;
        int yProb2 = random.nextBoolean() ? 1 : -1;
        int yProb3 = random.nextBoolean() ? 1 : -1;
        int yProb4 = random.nextBoolean() ? 1 : -1;
        int yProb5 = random.nextBoolean() ? 1 : -1;

        int offset = config.initX * 2 / 3;
        int x = ((parent.getWidth()) * 3) / 4 - left * 2 - offset;
        int y = parent.getHeight() - config.initY;
        int dstY = y / 6;
        int yOffset = y / 50;

        int xPoint1 = x + (random.nextInt(3) * left / 2 + left) * xProb;
        int int_top = (y) / 4;
        int yPoint1 = int_top * 3 + (yProb1 * random.nextInt(6) * yOffset);
        int xPoint2 = x + (random.nextInt(3) * left / 2 + left) * yProb2;
        int yPoint2 = y / 2 + yProb3 * random.nextInt(6) * yOffset;

        Path path = new Path();
        path.moveTo(x, y);
        // Repeating the start as the first control point makes the curve leave (x, y) heading
        // toward (xPoint1, yPoint1).
        path.cubicTo(x, y, xPoint1, yPoint1, xPoint2, yPoint2);
        Timber.d("cubicTo1: x y1   " + x + " : " + y);
        Timber.d("cubicTo1: x y2   " + xPoint1 + " : " + yPoint1);
        Timber.d("cubicTo1: x y3   " + xPoint2 + " : " + yPoint2);

        int xPoint3 = x - (left + random.nextInt(3) * left / 2) * xProb;
        int yPoint3 = int_top + yProb4 * random.nextInt(6) * yOffset;
        int yPoint4 = right + yProb5 * random.nextInt(6) * yOffset;
        path.cubicTo(xPoint2, yPoint2, xPoint3, yPoint3, x, yPoint4);
        Timber.d("cubicTo2: x y1   " + xPoint2 + " : " + yPoint2);
        Timber.d("cubicTo2: x y2   " + xPoint3 + " : " + yPoint3);
        Timber.d("cubicTo2: x y3   " + x + " : " + yPoint4);
        Timber.d("cubicTo3: dst    " + x + " : " + dstY);
        path.lineTo(x, dstY);
        return path;
    }


    /**
     * The quad's control point equals its start, so the first segment is a straight line to
     * (xPoint1, yPoint1); the cubic's points all share xPoint1, so the second is a vertical line
     * to yPoint4.
     */
    public Path buildCurvePath(AtomicInteger atomicInteger, View parent, int size) {

        //random factor
        int offset = config.initX;
        // Example with parent width 1080 and initX 30: x = 810 - 120 + 30 = 720.
        int x = ((parent.getWidth()) * 3) / 4 - 120 + offset;
        int xProb = random.nextBoolean() ? 1 : -1;


        int yProb1 = random.nextBoolean() ? 1 : -1;
        int yProb2 = random.nextBoolean() ? 1 : -1;
        int yProb3 = random.nextBoolean() ? 1 : -1;
        int yProb4 = random.nextBoolean() ? 1 : -1;
        int yProb5 = random.nextBoolean() ? 1 : -1;


        // motion 1
        // motion1 variable
        int y = parent.getHeight() - config.miniInitY;
        int dstY = y / 3;
        int yOffset = y / 100;

        int xPoint1 = x + (random.nextInt(3) * orgLeft / 2 + orgLeft) * xProb;
        // Dividing before multiplying truncates first: y=1800 gives 257*6=1542 here and 360*4=1440
        // for int_middle.
        int int_top = y / 7 * 6;
        int yPoint1 = int_top + yProb1 * random.nextInt(6) * yOffset;

        int xPoint2 = x + (random.nextInt(3) * orgLeft / 2 + orgLeft) * yProb2;
        int int_middle = y / 5 * 4;
        int yPoint2 = int_middle + yProb3 * random.nextInt(6) * yOffset;

        int left = orgLeft;

        Path path = new Path();
        path.moveTo(x, y);

        path.quadTo(x, y, xPoint1, yPoint1);
        Timber.d("createSmallPath cubicTo1: x y1   " + x + " : " + y);
        Timber.d("createSmallPath cubicTo1: x y2   " + xPoint1 + " : " + yPoint1);
        Timber.d("createSmallPath cubicTo1: x y3   " + xPoint2 + " : " + yPoint2);

        int xPoint3 = x - (left + random.nextInt(3) * left / 2) * xProb;
        int yPoint3 = y / 4 * 3 + yProb4 * random.nextInt(6) * yOffset;
        // With y=1800 and yOffset=18 this is 900-40, shifted up to 90 either way, so between 770
        // and 950.
        int yPoint4 = y / 2 - (yProb5 * random.nextInt(6) * yOffset + orgLeft);
        path.cubicTo(xPoint1, yPoint1, xPoint1, yPoint3, xPoint1, yPoint4);
        Timber.d("createSmallPath cubicTo2: x y1   " + xPoint1 + " : " + yPoint1);
        Timber.d("createSmallPath cubicTo2: x y2   " + xPoint3 + " : " + yPoint3);
        Timber.d("createSmallPath cubicTo2: x y3   " + x + " : " + yPoint4);

        Timber.d("createSmallPath cubicTo3: dst    " + x + " : " + dstY);
        return path;
    }

}

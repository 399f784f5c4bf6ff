/*
 * Animated loading mark drawn from four letter bitmaps placed side by side. The constructor scales
 * each bitmap to a fixed height and records its x offset, onMeasure centers the row, and onDraw
 * draws it and, while running, schedules another draw about every 10 ms. Every 300 ms the next
 * letter fades from dim to bright while the earlier ones stay bright. After the last letter, one
 * extra 300 ms slot fades the whole row back to dim, so a full cycle lasts 1500 ms.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.vallevo.livestreaming.R;

import java.util.ArrayList;
import java.util.List;

public class YoloLoadingView extends View {

    /**
     * Set by start and cleared by stop; onDraw schedules the next redraw only while it is true.
     */
    private boolean running = false;

    /**
     * Letters in left-to-right drawing order; drawFrames compares each index against the current
     * slot.
     */
    private final List<Frame> frames;

    //动画帧数
    private final int frameCount;
    //设置采样的帧间隔
    private static final int FRAME_INTERVAL_MS = 10;
    //设置贴图时透明度
    final static int BRIGHT_ALPHA = 0xE5;
    final static int DIM_ALPHA = 0x4C;

    /**
     * dimPaint and brightPaint keep fixed alphas for letters that are not changing, while
     * fadePaint's alpha is rewritten on every draw.
     */
    private Paint dimPaint;
    private Paint brightPaint;
    private Paint fadePaint;

    //设置每一帧的时间
    private static final int CYCLE_MS = 300;

    private int totalWidth;

    private final int frameHeight;

    private int measuredWidth;
    private int measuredHeight;

    private int offsetX;
    private int offsetY;

    //记录动画开始时间。
    private long startTimeMillis;

    public YoloLoadingView(Context context) {
        this(context, null);
    }


    private static class Frame {
        Bitmap bitmap;
        int offsetX;
        int offsetY;

        public Frame(Bitmap bitmap, int offsetX, int offsetY) {
            this.bitmap = bitmap;
            this.offsetX = offsetX;
            this.offsetY = offsetY;
        }
    }

    public YoloLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public YoloLoadingView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        Bitmap bitmapY = BitmapFactory.decodeResource(getResources(), R.drawable.yolo_y);
        Bitmap bitmapO1 = BitmapFactory.decodeResource(getResources(), R.drawable.yolo_o1);
        Bitmap bitmapL = BitmapFactory.decodeResource(getResources(), R.drawable.yolo_l);
        Bitmap bitmapO2 = BitmapFactory.decodeResource(getResources(), R.drawable.yolo_o2);

        frameHeight = getResources().getDimensionPixelOffset(R.dimen.yolo_loading_view_height);

        // Every width is scaled by the first bitmap's ratio, and every scaled bitmap gets exactly
        // frameHeight. For example, a 100 px tall first bitmap with a 50 px target gives 0.5, so a
        // 60 px wide letter becomes 30 px wide; widths are truncated by the int cast.
        float ratio = (frameHeight * 1.0f) / bitmapY.getHeight();

        int offsetX = 0;
        int width;
        width = (int) (bitmapY.getWidth() * ratio);
        Frame frameY = new Frame(Bitmap.createScaledBitmap(bitmapY, width, frameHeight, false), 0, 0);
        // Each frame's x offset is the sum of the scaled widths before it, so the letters sit edge
        // to edge with no gap.
        offsetX += width;

        width = (int) (bitmapO1.getWidth() * ratio);
        Frame frameO1 = new Frame(Bitmap.createScaledBitmap(bitmapO1, width, frameHeight, false), offsetX, 0);
        offsetX += width;

        width = (int) (bitmapL.getWidth() * ratio);
        Frame frameL = new Frame(Bitmap.createScaledBitmap(bitmapL, width, frameHeight, false), offsetX, 0);
        offsetX += width;

        width = (int) (bitmapO2.getWidth() * ratio);
        Frame frameO2 = new Frame(Bitmap.createScaledBitmap(bitmapO2, width, frameHeight, false), offsetX, 0);

        frames = new ArrayList<>();
        frames.add(frameY);
        frames.add(frameO1);
        frames.add(frameL);
        frames.add(frameO2);

        // Width of the whole row, used for horizontal centering in onMeasure.
        totalWidth = 0;
        for (Frame frame : frames) {
            totalWidth += frame.bitmap.getWidth();
        }

        frameCount = frames.size();


        dimPaint = new Paint();
        dimPaint.setAlpha(DIM_ALPHA);
        brightPaint = new Paint();
        brightPaint.setAlpha(BRIGHT_ALPHA);
        fadePaint = new Paint();


    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int measureMode = MeasureSpec.getMode(widthMeasureSpec);

        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int measureHeightMode = MeasureSpec.getMode(heightMeasureSpec);

        // Sizes are taken only in EXACTLY mode; other modes keep the previous values, which start
        // at 0, so the view stays empty unless it is given exact sizes.
        if (measureMode == MeasureSpec.EXACTLY) {
            measuredWidth = measureWidth;
        }

        if (measureHeightMode == MeasureSpec.EXACTLY) {
            measuredHeight = measureHeight;
        }

        // Centers the row. For example, a width of 400 with totalWidth 300 gives offsetX 50; when
        // the view is narrower than the row, the row starts at 0 and can extend past the edge.
        offsetX = measuredWidth > totalWidth ? (measuredWidth - totalWidth) / 2 : 0;
        offsetY = measuredHeight > frameHeight ? (measuredHeight - frameHeight) / 2 : 0;

        setMeasuredDimension(measuredWidth, measuredHeight);
    }


    @Override
    protected void onDraw(Canvas canvas) {

        drawFrames(canvas);

        //动画重绘。
        if (running) {
            postInvalidateDelayed(FRAME_INTERVAL_MS);
        }
    }

    /**
     * Calls made while already running return at once, so the start time and the cycle position
     * are not reset.
     */
    public void start() {
        if (running) return;

        //记录开始的时间。
        startTimeMillis = System.currentTimeMillis();
        running = true;

        postInvalidate();
    }


    /**
     * Only clears the flag; a redraw that is already pending still draws once, then no further
     * redraw is scheduled and the last frame stays on screen.
     */
    public void stop() {
        if (running)
            running = false;
    }

    private void drawFrames(Canvas canvas) {
        if (frameCount < 0) return;

        // timePassed / CYCLE_MS counts slots, and % (frameCount + 1) adds one slot after the last
        // letter. For example, 750 ms gives slot 2: letter 2 fades in, letters 0 and 1 are bright
        // and letter 3 is dim.
        long timePassed = System.currentTimeMillis() - startTimeMillis;
        long cycleIndex = timePassed / CYCLE_MS % (frameCount + 1);
        if (cycleIndex == frameCount) {
            // Fade-out slot: alpha falls linearly from 229 to 76. For example, at 1350 ms, 150 ms
            // into the slot, alpha is 229 - 0.5 * 153 = 152.5, stored as 152.
            int alpha = (int) (BRIGHT_ALPHA - ((timePassed % CYCLE_MS) * 1.0f / CYCLE_MS) * (BRIGHT_ALPHA - DIM_ALPHA));
            fadePaint.setAlpha(alpha);
            for (int i = 0; i < frameCount; i++) {
                Frame f = frames.get(i);
                canvas.drawBitmap(f.bitmap, offsetX + f.offsetX, offsetY + f.offsetY, fadePaint);
            }
        } else {
            // Draw every frame, fading in the current one.
            for (int i = 0; i < frameCount; i++) {
                Frame f = frames.get(i);
                if (i == cycleIndex) {
                    // Fade-in: alpha rises linearly from 76 toward 229 across the slot. For
                    // example, at 750 ms, halfway through, it is 76 + 76.5, truncated to 152.
                    int alpha = (int) ((timePassed % CYCLE_MS) * 1.0f / CYCLE_MS * (BRIGHT_ALPHA - DIM_ALPHA) + DIM_ALPHA);
                    fadePaint.setAlpha(alpha);
                    canvas.drawBitmap(f.bitmap, offsetX + f.offsetX, offsetY + f.offsetY, fadePaint);
                } else {
                    canvas.drawBitmap(f.bitmap, offsetX + f.offsetX, offsetY + f.offsetY, (i < cycleIndex) ? brightPaint : dimPaint);
                }
            }
        }
    }

}

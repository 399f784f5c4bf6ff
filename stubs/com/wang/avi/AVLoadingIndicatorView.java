// Stand-in for AVLoadingIndicatorView (com.wang.avi.AVLoadingIndicatorView 2.x, not served by Maven Central):
// a loading indicator, here three pulsing dots, shown and started with show()/smoothToShow() and stopped
// and hidden with hide()/smoothToHide().
package com.wang.avi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * Draws three dots that, while animating, redraw every frame and pulse between half and full
 * radius, a third of the 750 ms cycle apart. Unlike the library, it reads no XML attributes, so
 * indicator name and color attributes are ignored and dots stay white unless setIndicatorColor is
 * called.
 */
public class AVLoadingIndicatorView extends View {

    private static final long PULSE_MS = 750;
    private static final int DEFAULT_SIZE_DP = 30;

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mAnimating;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setColor(0xffffffff);
    }

    public void setIndicatorColor(int color) {
        mPaint.setColor(color);
        invalidate();
    }

    public void show() {
        setVisibility(VISIBLE);
        startPulse();
    }

    public void hide() {
        stopPulse();
        setVisibility(GONE);
    }

    public void smoothToShow() {
        AlphaAnimation fadeIn = new AlphaAnimation(0f, 1f);
        fadeIn.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        startAnimation(fadeIn);
        show();
    }

    public void smoothToHide() {
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(getResources().getInteger(android.R.integer.config_shortAnimTime));
        startAnimation(fadeOut);
        hide();
    }

    private void startPulse() {
        mAnimating = true;
        invalidate();
    }

    private void stopPulse() {
        mAnimating = false;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = (int) (DEFAULT_SIZE_DP * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float radius = Math.min(getWidth() / 6f, getHeight() / 2f) * 0.8f;
        float cy = getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < 3; i++) {
            float phase = mAnimating ? ((now + i * PULSE_MS / 3) % PULSE_MS) / (float) PULSE_MS : 0f;
            float scale = mAnimating ? 0.5f + 0.5f * (float) Math.abs(Math.cos(Math.PI * phase)) : 1f;
            canvas.drawCircle(getWidth() / 6f * (2 * i + 1), cy, radius * scale, mPaint);
        }
        if (mAnimating && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopPulse();
        super.onDetachedFromWindow();
    }
}

/*
 * startMoving runs a linear ValueAnimator from 0 to 1 every 1.5 seconds. Each frame stores the
 * value in mOffset and invalidates, and draw turns that fraction of the width into a pixel shift.
 * Hiding the view or detaching it cancels the animator.
 */
package com.github.piasy.handywidgets.endlessmovingview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Scrolls its background drawable from left to right without end: the drawable is drawn twice,
 * side by side, and shifted by a looping offset. The background itself is not drawn as usual.
 */
public class EndlessMovingView extends View {

    private static final long DEFAULT_PERIOD_MS = 1500;

    private ValueAnimator mAnimator;
    private float mOffset = 0F;

    public EndlessMovingView(Context context) {
        super(context);
    }

    public EndlessMovingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EndlessMovingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Starts (or restarts) the endless move; it stops when the view is hidden or detached.
     */
    public void startMoving() {
        // Cancels any running animator first, so only one ever updates mOffset.
        stopMoving();
        mAnimator = ValueAnimator.ofFloat(0F, 1F);
        mAnimator.setDuration(DEFAULT_PERIOD_MS);
        mAnimator.setRepeatCount(ValueAnimator.INFINITE);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mOffset = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        mAnimator.start();
    }

    public void stopMoving() {
        if (mAnimator != null) {
            mAnimator.cancel();
            mAnimator = null;
        }
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        // Only non-VISIBLE values stop the motion; becoming visible again does not restart it, so
        // startMoving must be called.
        if (visibility != VISIBLE) {
            stopMoving();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopMoving();
        super.onDetachedFromWindow();
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable drawable = getBackground();
        if (drawable == null) {
            super.draw(canvas);
            return;
        }
        int width = getWidth();
        int height = getHeight();
        // For example, width 200 and mOffset 0.25 give a shift of 50: one copy covers -150 to 50,
        // the other 50 to 250, and the part beyond 200 falls off screen. At mOffset 1 the strip
        // lines up with its start again.
        int shift = (int) (mOffset * width);
        drawable.setBounds(shift - width, 0, shift, height);
        drawable.draw(canvas);
        drawable.setBounds(shift, 0, shift + width, height);
        drawable.draw(canvas);
        // Puts the bounds back to the view's size after the two shifted passes.
        drawable.setBounds(0, 0, width, height);
    }
}

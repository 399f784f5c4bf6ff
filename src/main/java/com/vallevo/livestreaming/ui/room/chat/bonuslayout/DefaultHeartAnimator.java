/*
 * Plays one floating-heart animation per call. The heart view is added to the parent at a
 * configured size, moved along a randomly built path, scaled up with a brief overshoot at the
 * start and faded out near the end. animate picks the large or mini variant, and that one choice
 * sets the view size, the path builder, the interpolator and the fade style together. Each
 * animation gets a HeartAnimationListener that updates the shared runningCount and posts removal
 * of the view to the main-thread handler once the animation ends.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;

import java.util.concurrent.atomic.AtomicInteger;

public class DefaultHeartAnimator extends HeartAnimator {
    /**
     * Count of heart animations between their start and end callbacks, changed only through
     * HeartAnimationListener.
     */
    final AtomicInteger runningCount = new AtomicInteger(0);
    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Linear map of x from xs..xe onto ys..ye, e.g. x=0.0333 within 0..0.0667 mapped onto 0.2..1.1
     * gives about 0.65; xe equal to xs would divide by zero.
     */
    private static float interpolate(double x, double xs, double xe, double ys, double ye) {
        return (float) ((x - xs) / (xe - xs) * (ye - ys) + ys);
    }

    static class PathAnimation extends Animation {
        private static final float FADE_START = 0.8f;
        private static final float FADE_MID = 0.5f;

        private PathMeasure pathMeasure;
        private float pathLength;
        private View target;
        private float startOffset;
        private final boolean fadeFirst;

        public PathAnimation(Path path, float offset, View parent, View v, boolean fadeFirst) {
            super();
            pathMeasure = new PathMeasure(path, false);
            pathLength = pathMeasure.getLength();
            target = v;
            startOffset = offset;
            this.fadeFirst = fadeFirst;
            // Applied to the parent container each time an animation is built, not to the heart
            // view itself.
            parent.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        }

        @Override
        protected void applyTransformation(float interpolatedTime, Transformation transformation) {
            final Matrix matrix = transformation.getMatrix();
            // POSITION_MATRIX_FLAG makes the matrix a pure translation to the point at that
            // fraction of the path length, so the heart is moved but never rotated to follow the
            // curve.
            pathMeasure.getMatrix(pathLength * interpolatedTime, matrix, PathMeasure.POSITION_MATRIX_FLAG);
            float scale = 1.0F;
            // Thresholds are fractions of the run scaled by 3000, whatever the real duration:
            // scale grows from 0.2 to 1.1 until t≈0.067, settles back to 1.0 by t=0.1, then stays
            // 1.0.
            if (3000 * interpolatedTime < 200) {
                scale = interpolate(interpolatedTime, 0f, 0.066666667f, 0.2f, 1.1f);
            } else if (3000 * interpolatedTime < 300) {
                scale = interpolate(interpolatedTime, 0.066666667f, 0.1f, 1.1f, 1.0f);
            }
            target.setScaleX(scale);
            target.setScaleY(scale);
            // Mini hearts fade from t=0.5 (1.0 just past 0.5, 0.8 at 0.6, 0 at 1); others keep
            // alpha until t=0.8, then fade linearly, e.g. 0.5 at t=0.9.
            if (fadeFirst && interpolatedTime > FADE_MID) {
                target.setAlpha(0.4f * (1 - (interpolatedTime - FADE_START) / (1.0f - FADE_START)));
            } else if (interpolatedTime >= FADE_START) {
                target.setAlpha(1.0f * (1 - (interpolatedTime - FADE_START) / (1.0f - FADE_START)));
            }
        }




    }

    public DefaultHeartAnimator(Attributes config) {
        super(config);

    }

    @Override
    public void animate(final View v, final ViewGroup parent, int srcX, int srcY, long delay, boolean isMiniStyle) {
        int height = isMiniStyle ? config.smallHeight : config.height;
        int width = isMiniStyle ? config.smallWidth : config.width;

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(width, height);
        // The path builders read the parent's width and height, so the parent must already be laid
        // out.
        parent.addView(v, lp);

        PathAnimation anim = new PathAnimation(isMiniStyle ? buildCurvePath(runningCount, parent, 2) : buildPath(srcX, srcY, parent), 0.0f, parent, v, isMiniStyle);
        Interpolator interpolator = isMiniStyle ? new HeartInterpolator() : new LinearInterpolator();
        // The delay argument becomes the animation's duration, not a start offset.
        anim.setDuration(delay);
        anim.setAnimationListener(new HeartAnimationListener(this, parent, v));
        anim.setInterpolator(interpolator);
        v.startAnimation(anim);
    }
}

/*
 * Maps animation progress for mini hearts through an accelerate curve or a linear curve depending
 * on the input.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

public class HeartInterpolator implements Interpolator {

    /**
     * Evaluates to 600, so every input below 600, including the 0..1 fraction an Animation passes,
     * takes the accelerate branch.
     */
    private static final float SWITCH_POINT      = 6f / 10f * 1000;
    private static final float ACCELERATE_FACTOR = 0.3f;

    private AccelerateInterpolator accelerateInterpolator;
    private LinearInterpolator     linearInterpolator;

    public HeartInterpolator() {
        // With factor 0.3 the curve is input^0.6, e.g. 0.5 maps to about 0.66, so progress along
        // the path is fastest early.
        accelerateInterpolator = new AccelerateInterpolator(ACCELERATE_FACTOR);
        linearInterpolator = new LinearInterpolator();
    }

    @Override
    public float getInterpolation(float input) {
        if (input < SWITCH_POINT) {
            return accelerateInterpolator.getInterpolation(input);
        } else {
            return linearInterpolator.getInterpolation(input);
        }

    }
}

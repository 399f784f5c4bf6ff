/*
 * Loads a drawable resource by id through ContextCompat.getDrawable for the bonus transformations;
 * the private constructor leaves only the static method.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.v4.content.ContextCompat;

/**
 * Loads drawables for the bonus transformations.
 */
public final class DrawableUtils {

    private DrawableUtils() {
    }

    public static Drawable getDrawable(Context context, @DrawableRes int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}

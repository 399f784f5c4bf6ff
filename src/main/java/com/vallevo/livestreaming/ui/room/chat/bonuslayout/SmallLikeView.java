/*
 * Small like badge: it inflates like_small_view and reports a 160x120 size, a 6000 ms display time
 * and a non-mini flag for HeartLayout's animator.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.util.AttributeSet;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.MaskTransformation;

final class SmallLikeView extends LikeView {
    /**
     * 80 * 2f + 0.5f is 160.5, which the cast truncates to 160; the height works the same way,
     * giving 120.
     */
    public static final int WIDTH = (int) (80 * 2f + 0.5f);
    public static final int HEIGHT = (int) (60 * 2f + 0.5f);

    //显示时长
    private static final long DURATION = 6000;

    public SmallLikeView(Context context, AttributeSet attrs, int type, MaskTransformation avatarTransform) {
        super(context, attrs, 0, R.layout.like_small_view, type, avatarTransform);
    }

    @Override
    public int getMyHeight() {
        return HEIGHT;
    }

    @Override
    public int getMyWidth() {
        return WIDTH;
    }

    @Override
    public long getDuration() {
        return DURATION;
    }

    @Override
    public boolean isMini() {
        return false;
    }
}

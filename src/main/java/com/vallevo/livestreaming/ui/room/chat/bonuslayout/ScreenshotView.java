/*
 * Mini badge for a screenshot event. It inflates like_mini_view, reports a 90x90 size, a 3000 ms
 * display time and a mini flag, and replaces the base bind with a fixed image load.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.util.AttributeSet;

import com.squareup.picasso.Picasso;
import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.ChatMessageInfo;
import com.vallevo.livestreaming.ui.room.chat.bonuslayout.transform.MaskTransformation;

final class ScreenshotView extends LikeView {
    public static final int WIDTH = (int) (45 * 2f); //图片宽
    public static final int HEIGHT = (int) (45 * 2f);

    //显示时长
    private static final long DURATION = 3000;

    public ScreenshotView(Context context, AttributeSet attrs, int type, MaskTransformation avatarTransform) {
        super(context, attrs, 0, R.layout.like_mini_view, type, avatarTransform);
    }

    /**
     * Only the message reference is stored; no name, amount, description or icon is filled in.
     * R.drawable.paizhao is loaded into the avatar with no avatarTransform, and the listener fires
     * once Picasso finishes.
     */
    @Override
    public void bind(final ChatMessageInfo message, final AnimationListener listener) {
        this.message = message;
        Picasso.with(getContext()).load(R.drawable.paizhao).into(avatarView, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {
                listener.onReady();
            }

            @Override
            public void onError() {
                listener.onError();
            }
        });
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
        return true;
    }
}

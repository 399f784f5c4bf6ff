/*
 * Hosts like badges and hands each one to an animator once its images are ready. Every constructor
 * routes through initAttributes, which turns the HeartLayout styled attributes into a
 * DefaultHeartAnimator kept in the animator field. addLike builds a LikeView through
 * LikeViewFactory and binds the message to it. Only after the bind reports ready does the animator
 * run, using that view's own width, height, duration and mini flag together with this layout.
 * clearAnimation stops each child's animation and then removes all children.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.UiThread;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.ui.room.chat.ChatMessageInfo;

public class HeartLayout extends RelativeLayout {
    private HeartAnimator animator;

    /**
     * The TypedArray is recycled as soon as the animator is built, so Attributes.fromTypedArray
     * must read every value it needs during that call; a recycled TypedArray may not be read
     * again.
     */
    private void initAttributes(AttributeSet attrs, int defStyleAttr) {

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.HeartLayout, defStyleAttr, 0);

        animator = new DefaultHeartAnimator(HeartAnimator.Attributes.fromTypedArray(typedArray));

        typedArray.recycle();
    }

    public HeartLayout(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public HeartLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs, defStyleAttr);
    }

    @UiThread
    @Override
    public void clearAnimation() {
        // Animations are cleared before removeAllViews because removing first would drop
        // getChildCount to 0 and skip every child.
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);
            child.clearAnimation();
        }
        removeAllViews();
    }

    @UiThread
    public void addDefaultLike() {
        // TYPE_SPECIAL makes LikeView.bind draw the sender name in the accent colour and show no
        // amount line.
        addLike(ChatMessageInfo.empty(), LikeView.TYPE_SPECIAL);
    }

    @UiThread
    public void addLike(ChatMessageInfo message, int type) {
        final LikeView like = LikeViewFactory.getInstance(getContext()).
                createView(message, getContext(), null, type);
        // The animation starts only from onReady, which fires when the avatar image load succeeds.
        // onError is empty, so a like whose image fails to load is never animated.
        like.bind(message, new AnimationListener() {
            @Override
            public void onReady() {
                animator.animate(like, HeartLayout.this, like.getMyWidth(), like.getMyHeight(),
                        like.getDuration(), like.isMini());
            }

            @Override
            public void onError() {

            }
        });
    }
}

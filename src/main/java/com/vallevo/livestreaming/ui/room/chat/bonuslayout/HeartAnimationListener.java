/*
 * Tracks one heart animation's lifetime for DefaultHeartAnimator: start increments its
 * runningCount, and end decrements it and posts a task that removes the view from its group on the
 * main thread.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

class HeartAnimationListener implements Animation.AnimationListener {

    final DefaultHeartAnimator animator;

    final ViewGroup group;
    final View view;

    HeartAnimationListener(DefaultHeartAnimator animator, ViewGroup group, View view) {
        this.animator = animator;
        this.group = group;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animator.runningCount.incrementAndGet();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Posting defers the removal until this end callback has returned, while the count drops
        // immediately.
        animator.handler.post(RemoveViewTask.create(group, view));
        animator.runningCount.decrementAndGet();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}

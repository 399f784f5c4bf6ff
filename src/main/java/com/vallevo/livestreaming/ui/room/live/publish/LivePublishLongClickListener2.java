/*
 * Long-click listener that lets LivePublishFragment2.onBackgroundLongClick decide both the action
 * and the return value.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

final class LivePublishLongClickListener2 implements android.view.View.OnLongClickListener {
    private final LivePublishFragment2 fragment;

    private LivePublishLongClickListener2(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static android.view.View.OnLongClickListener create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishLongClickListener2(livePublishFragment2);
    }

    @Override
    public boolean onLongClick(View view) {
        // Returning true marks the long click as consumed, so Android skips the click that would
        // follow it. Returning false lets that click through.
        return this.fragment.onBackgroundLongClick(view);
    }
}

/*
 * Runnable that detaches one view from its parent when run; HeartAnimationListener posts it so
 * removal happens after the animation's end callback.
 */
package com.vallevo.livestreaming.ui.room.chat.bonuslayout;

import android.view.View;
import android.view.ViewGroup;

final class RemoveViewTask implements Runnable {
    private final ViewGroup parent;

    private final View view;

    private RemoveViewTask(ViewGroup parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    public static Runnable create(ViewGroup group, View view) {
        return new RemoveViewTask(group, view);
    }

    @Override
    public void run() {
        parent.removeView(view);
    }
}

/*
 * Stateless click listener that passes the clicked view to the static
 * LivePublishFragment2.hideInsertImagesHelper. One instance is created when the class loads, and
 * every getInstance call returns it.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LivePublishFragment2StaticClickListener implements android.view.View.OnClickListener {
    /**
     * Because it holds no fragment reference, this single instance can serve any number of views.
     */
    private static final LivePublishFragment2StaticClickListener instance = new LivePublishFragment2StaticClickListener();

    private LivePublishFragment2StaticClickListener() {
    }

    public static android.view.View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        LivePublishFragment2.hideInsertImagesHelper(view);
    }
}

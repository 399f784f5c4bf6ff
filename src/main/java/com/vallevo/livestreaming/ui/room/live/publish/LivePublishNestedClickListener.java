/*
 * Calls onRetryRequested on the InsertImageAdapter.UploadCallback given to create each time the
 * view is clicked, after reporting the click to the GrowingIO agent.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LivePublishNestedClickListener implements android.view.View.OnClickListener {
    private final LivePublishFragment.InsertImageAdapter.UploadCallback holder;

    private LivePublishNestedClickListener(LivePublishFragment.InsertImageAdapter.UploadCallback uploadCallback) {
        this.holder = uploadCallback;
    }

    public static android.view.View.OnClickListener create(LivePublishFragment.InsertImageAdapter.UploadCallback uploadCallback) {
        return new LivePublishNestedClickListener(uploadCallback);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The clicked view is ignored, so which upload is retried depends only on the callback
        // bound at creation. Each item needs its own listener instance.
        this.holder.onRetryRequested();
    }
}

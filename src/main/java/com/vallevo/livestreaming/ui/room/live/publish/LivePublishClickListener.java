/*
 * Routes each click on a view to the fragment's onPreviewClicked handler, reporting it to the
 * GrowingIO agent first. Instances can be built only through the static create factory, because
 * the constructor is private.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LivePublishClickListener implements android.view.View.OnClickListener {
    private final LivePublishFragment fragment;

    private LivePublishClickListener(LivePublishFragment livePublishFragment) {
        this.fragment = livePublishFragment;
    }

    public static android.view.View.OnClickListener create(LivePublishFragment livePublishFragment) {
        return new LivePublishClickListener(livePublishFragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The agent call runs before the handler, so the agent sees the click even if the handler
        // throws.
        VdsAgent.onClick(this, view);
        this.fragment.onPreviewClicked(view);
    }
}

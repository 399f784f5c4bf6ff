/*
 * Forwards each click on its view to LivePublishFragment2.onSmallPreviewClick, passing the clicked
 * view along. Each instance comes from create and is bound to one fragment.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LivePublishFragment2ClickListener implements android.view.View.OnClickListener {
    private final LivePublishFragment2 fragment;

    private LivePublishFragment2ClickListener(LivePublishFragment2 livePublishFragment2) {
        this.fragment = livePublishFragment2;
    }

    public static android.view.View.OnClickListener create(LivePublishFragment2 livePublishFragment2) {
        return new LivePublishFragment2ClickListener(livePublishFragment2);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        // The GrowingIO agent gets the click first, and the fragment handler then runs with the
        // same view object.
        VdsAgent.onClick(this, view);
        this.fragment.onSmallPreviewClick(view);
    }
}

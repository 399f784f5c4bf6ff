/*
 * Shared listener that passes the clicked view to the static LivePublishFragment.hideView. It
 * holds no fragment reference, so the one instance returned by getInstance can serve any number of
 * views.
 */
package com.vallevo.livestreaming.ui.room.live.publish;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class LivePublishStaticClickListener implements android.view.View.OnClickListener {
    private static final LivePublishStaticClickListener instance = new LivePublishStaticClickListener();

    private LivePublishStaticClickListener() {
    }

    public static android.view.View.OnClickListener getInstance() {
        return instance;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // Acts only on the view that was clicked, not on any fragment state.
        LivePublishFragment.hideView(view);
    }
}

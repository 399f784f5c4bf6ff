/*
 * Click listener that first reports the click to the GrowingIO VdsAgent and then passes the same
 * view to onClick of the wrapped BcWatcherAdapter.SelfHeaderAdapter, so the analytics call always
 * precedes the header's own handling.
 */
package com.vallevo.livestreaming.ui.room.status;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SelfHeaderClickListener implements View.OnClickListener {
    private final BcWatcherAdapter.SelfHeaderAdapter holder;

    private SelfHeaderClickListener(BcWatcherAdapter.SelfHeaderAdapter selfHeaderAdapter) {
        this.holder = selfHeaderAdapter;
    }

    public static View.OnClickListener create(BcWatcherAdapter.SelfHeaderAdapter selfHeaderAdapter) {
        return new SelfHeaderClickListener(selfHeaderAdapter);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        this.holder.onClick(view);
    }
}

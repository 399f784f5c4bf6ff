/*
 * Forwards a tap on an emoticon cell to its adapter, along with the position captured when the
 * cell was bound, after reporting the click to the GrowingIO agent.
 */
package com.vallevo.livestreaming.ui.emoticon.adapter;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class EmoticonClickListener implements View.OnClickListener {

    private final EmoticonAdapter adapter;
    private final int position;

    private EmoticonClickListener(final EmoticonAdapter adapter, final int position) {
        super();
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The constructor is private, so instances are only built here.
     */
    public static View.OnClickListener create(EmoticonAdapter adapter, int position) {
        return new EmoticonClickListener(adapter, position);
    }

    @Override
    @Instrumented
    public void onClick(final View view) {
        // The click is reported to GrowingIO before the adapter handles it.
        VdsAgent.onClick(this, view);
        adapter.onEmoticonClick(position, view);
    }
}

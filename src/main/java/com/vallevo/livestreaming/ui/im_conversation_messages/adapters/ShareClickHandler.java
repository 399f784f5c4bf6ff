/*
 * Click listener for the create-group share button. It holds only the delegate, records the tap
 * with VdsAgent and calls onShareClick with the clicked view.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ShareClickHandler implements View.OnClickListener {
    private final CreateGroupDelegate delegate;

    private ShareClickHandler(CreateGroupDelegate delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(CreateGroupDelegate delegate) {
        return new ShareClickHandler(delegate);
    }

    @Override
    @Instrumented
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        delegate.onShareClick(v);
    }
}

/*
 * Forwards a tap on the remove tile to OperationDelegate.onRemoveClicked after reporting it to
 * VdsAgent; OperationDelegate creates one each time it binds an operation item that is not the add
 * placeholder.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class RemoveClickListener implements View.OnClickListener {

    private final OperationDelegate delegate;

    private RemoveClickListener(OperationDelegate delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(OperationDelegate delegate) {
        return new RemoveClickListener(delegate);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        delegate.onRemoveClicked(view);
    }
}

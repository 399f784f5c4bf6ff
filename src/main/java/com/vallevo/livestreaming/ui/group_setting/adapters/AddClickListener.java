/*
 * Turns a tap on the add tile into a call to OperationDelegate.onAddClicked, after first reporting
 * the click to VdsAgent; OperationDelegate creates one through create each time it binds the add
 * placeholder.
 */
package com.vallevo.livestreaming.ui.group_setting.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddClickListener implements View.OnClickListener {

    private final OperationDelegate delegate;

    private AddClickListener(OperationDelegate delegate) {
        this.delegate = delegate;
    }

    public static View.OnClickListener create(OperationDelegate delegate) {
        return new AddClickListener(delegate);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        delegate.onAddClicked(view);
    }
}

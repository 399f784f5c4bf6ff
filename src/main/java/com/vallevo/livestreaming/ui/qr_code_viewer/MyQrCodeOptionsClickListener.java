/*
 * Click listener for MyQrCodeFragment's options control that hands the clicked view to
 * fragment.onOptionsClick.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The click is recorded by analytics before it is forwarded.
 */
final class MyQrCodeOptionsClickListener implements View.OnClickListener {
    private final MyQrCodeFragment fragment;

    private MyQrCodeOptionsClickListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MyQrCodeFragment fragment) {
        return new MyQrCodeOptionsClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The fragment's handler decides what happens; this listener holds no state besides the
        // fragment.
        fragment.onOptionsClick(view);
    }
}

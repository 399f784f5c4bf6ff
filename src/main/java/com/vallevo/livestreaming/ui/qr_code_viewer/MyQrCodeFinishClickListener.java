/*
 * Click listener that passes the clicked view to MyQrCodeFragment.finishWithResult.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * The analytics agent is notified first.
 */
final class MyQrCodeFinishClickListener implements View.OnClickListener {
    private final MyQrCodeFragment fragment;

    private MyQrCodeFinishClickListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MyQrCodeFragment fragment) {
        return new MyQrCodeFinishClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The view is forwarded unchanged, and whatever result is produced is decided by the
        // fragment.
        fragment.finishWithResult(view);
    }
}

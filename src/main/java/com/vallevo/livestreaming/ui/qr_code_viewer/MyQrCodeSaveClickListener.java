package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

/**
 * Despite its name, this listener opens the options handler. The click is recorded by analytics
 * before it is forwarded.
 */
final class MyQrCodeSaveClickListener implements View.OnClickListener {
    private final MyQrCodeFragment fragment;

    private MyQrCodeSaveClickListener(MyQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(MyQrCodeFragment fragment) {
        return new MyQrCodeSaveClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        fragment.onOptionsClick(view);
    }
}

/*
 * Click listener for GroupQrCodeFragment's share control: each click is first reported to the
 * analytics agent through VdsAgent.onClick, then passed with the clicked view to
 * fragment.onShareClick.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GroupQrCodeShareClickListener implements View.OnClickListener {
    private final GroupQrCodeFragment fragment;

    private GroupQrCodeShareClickListener(GroupQrCodeFragment fragment) {
        this.fragment = fragment;
    }

    public static View.OnClickListener create(GroupQrCodeFragment fragment) {
        return new GroupQrCodeShareClickListener(fragment);
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        // The fragment decides what sharing does, so this class holds no state besides the
        // fragment.
        fragment.onShareClick(view);
    }
}

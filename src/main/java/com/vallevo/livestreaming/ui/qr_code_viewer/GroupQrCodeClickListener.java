/*
 * Forwards a click to GroupQrCodeFragment.finishWithResult after reporting it to the GrowingIO
 * VdsAgent, which lets the fragment keep that handler package-private.
 */
package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class GroupQrCodeClickListener implements View.OnClickListener {
  private final GroupQrCodeFragment fragment;

  private GroupQrCodeClickListener(GroupQrCodeFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupQrCodeFragment fragment) {
    return new GroupQrCodeClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent is called first, so the click is recorded before the fragment acts on it.
    VdsAgent.onClick(this, view);
    fragment.finishWithResult(view);
  }
}

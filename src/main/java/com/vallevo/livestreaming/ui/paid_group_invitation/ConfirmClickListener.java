/*
 * Forwards confirm-button clicks to the fragment's onConfirmClicked, passing the clicked view so
 * the fragment can read the state tag stored on it; VdsAgent.onClick is called first.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ConfirmClickListener implements View.OnClickListener {
  private final PaidGroupInvitationFragment fragment;

  private ConfirmClickListener(PaidGroupInvitationFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PaidGroupInvitationFragment fragment) {
    return new ConfirmClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onConfirmClicked(view);
  }
}

/*
 * Forwards a click on the close control to the fragment's onCloseClicked, after first reporting it
 * to VdsAgent.onClick; instances are made only through create, which returns the plain
 * View.OnClickListener type.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CloseClickListener implements View.OnClickListener {
  private final PaidGroupInvitationFragment fragment;

  private CloseClickListener(PaidGroupInvitationFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(PaidGroupInvitationFragment fragment) {
    return new CloseClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onCloseClicked(view);
  }
}

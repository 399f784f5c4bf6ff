/*
 * Click handler for the pay button inside the payment dialog. It keeps both the fragment and that
 * dialog, so the fragment's onPayClicked can start the order request and then cancel the same
 * dialog. VdsAgent.onClick runs before the click is forwarded.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class PayClickListener implements View.OnClickListener {
  private final PaidGroupInvitationFragment fragment;

  private final MaterialDialog dialog;

  private PayClickListener(PaidGroupInvitationFragment fragment,
      MaterialDialog dialog) {
    this.fragment = fragment;
    this.dialog = dialog;
  }

  public static View.OnClickListener create(PaidGroupInvitationFragment fragment, MaterialDialog dialog) {
    return new PayClickListener(fragment, dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onPayClicked(dialog, view);
  }
}

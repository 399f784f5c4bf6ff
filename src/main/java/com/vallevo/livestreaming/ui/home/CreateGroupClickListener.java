/*
 * Routes a click on the create-group control to the bubble dialog's onCreateGroupClicked with the
 * clicked view, after reporting the click to the VdsAgent analytics hook.
 */
package com.vallevo.livestreaming.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CreateGroupClickListener implements View.OnClickListener {
  private final BubbleDialog dialog;

  private CreateGroupClickListener(BubbleDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BubbleDialog dialog) {
    return new CreateGroupClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
        dialog.onCreateGroupClicked(view);
  }
}

/*
 * Routes a click on a dismiss control to the bubble dialog's onDismissClicked with the clicked
 * view, after reporting the click to the VdsAgent analytics hook.
 */
package com.vallevo.livestreaming.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class DismissClickListener implements View.OnClickListener {
  private final BubbleDialog dialog;

  private DismissClickListener(BubbleDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BubbleDialog dialog) {
    return new DismissClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
        dialog.onDismissClicked(view);
  }
}

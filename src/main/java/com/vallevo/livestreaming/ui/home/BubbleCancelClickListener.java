package com.vallevo.livestreaming.ui.home;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BubbleCancelClickListener implements View.OnClickListener {
  private final BubbleDialog dialog;

  private BubbleCancelClickListener(BubbleDialog dialog) {
    this.dialog = dialog;
  }

  public static View.OnClickListener create(BubbleDialog dialog) {
    return new BubbleCancelClickListener(dialog);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reports the click to the analytics agent before forwarding it to the dialog.
    VdsAgent.onClick(this, view);
        // Despite the class name, this forwards to the create-group handler.
        dialog.onCreateGroupClicked(view);
  }
}

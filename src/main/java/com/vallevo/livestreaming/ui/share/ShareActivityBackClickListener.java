/*
 * Click listener for the title bar's left button. It reports the click to VdsAgent and then calls
 * ShareActivity.onLeftButtonClick, which pops the back stack or finishes the activity.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ShareActivityBackClickListener implements View.OnClickListener {
  private final ShareActivity activity;

  private ShareActivityBackClickListener(ShareActivity activity) {
    this.activity = activity;
  }

  public static View.OnClickListener create(ShareActivity activity) {
    return new ShareActivityBackClickListener(activity);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    activity.onLeftButtonClick(view);
  }
}

/*
 * Click listener that forwards each click, with its View, to the fragment's onBackClicked.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ManageGroupClickListener implements View.OnClickListener {
  private final ManageGroupFragment fragment;

  private ManageGroupClickListener(ManageGroupFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ManageGroupFragment fragment) {
    return new ManageGroupClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View x0) {
    // Reports the click to the GrowingIO agent before handling it.
    VdsAgent.onClick(this, x0);
    // The fragment receives the clicked view itself, after the VdsAgent report has run.
    this.fragment.onBackClicked(x0);
  }
}

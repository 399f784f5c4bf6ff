/*
 * Turns a click on a View into a call to the owning AllGroupMemberFragment's onLeftButtonClick,
 * after VdsAgent is told of the click. Instances can only be made through the static of factory.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AllGroupMemberClickListener implements View.OnClickListener {
  private final AllGroupMemberFragment fragment;

  private AllGroupMemberClickListener(AllGroupMemberFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener of(AllGroupMemberFragment fragment) {
    return new AllGroupMemberClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // VdsAgent is told of the click first, so it records the click before the fragment's handler
    // runs.
    VdsAgent.onClick(this,v);
    fragment.onLeftButtonClick(v);
  }
}

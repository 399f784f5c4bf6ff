/*
 * Click listener for the title bar's left button. Each click is first reported to VdsAgent and
 * then passed to CreateGroupFragment.onBackClicked, which closes the host activity.
 */
package com.vallevo.livestreaming.ui.create_group;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class CreateGroupFragmentBackListener implements View.OnClickListener {
  private final CreateGroupFragment fragment;

  private CreateGroupFragmentBackListener(CreateGroupFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    // Reporting happens before forwarding, so the click is recorded even if the fragment call
    // throws.
    VdsAgent.onClick(this, v);
    fragment.onBackClicked(v);
  }

  public static View.OnClickListener create(CreateGroupFragment fragment) {
    return new CreateGroupFragmentBackListener(fragment);
  }
}

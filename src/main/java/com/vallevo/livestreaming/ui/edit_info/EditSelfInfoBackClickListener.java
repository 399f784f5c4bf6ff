/*
 * Adapts a view click into a call to the given fragment's onLeftButtonClick; create returns the
 * listener typed as a plain View.OnClickListener.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class EditSelfInfoBackClickListener implements View.OnClickListener {
  private final EditSelfInfoFragment fragment;

  private EditSelfInfoBackClickListener(EditSelfInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(EditSelfInfoFragment fragment) {
    return new EditSelfInfoBackClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is told about the click before the fragment handles it.
    VdsAgent.onClick(this, view);
    fragment.onLeftButtonClick(view);
  }
}

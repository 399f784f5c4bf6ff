/*
 * Click listener built through create around one EditSelfInfoFragment. Each click reaches VdsAgent
 * first and then the fragment's shadow handler, with the clicked view.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


/**
 * Forwards the click to onShadowClick.
 */
final class EditSelfInfoShadowClickListener implements View.OnClickListener {
  private final EditSelfInfoFragment fragment;

  private EditSelfInfoShadowClickListener(EditSelfInfoFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(EditSelfInfoFragment fragment) {
    return new EditSelfInfoShadowClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call comes first, so it has already run even if the fragment handler throws.
    VdsAgent.onClick(this, view);
    fragment.onShadowClick(view);
  }
}

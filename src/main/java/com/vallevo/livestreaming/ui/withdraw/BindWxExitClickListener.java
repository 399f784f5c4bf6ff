/*
 * Click listener that reports each click to VdsAgent first, then passes the view to the fragment's
 * onBackClick; the constructor is private, so instances come only from create.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BindWxExitClickListener implements View.OnClickListener {
  private final BindWxFragment fragment;

  private BindWxExitClickListener(BindWxFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onBackClick(view);
  }

  public static View.OnClickListener create(BindWxFragment fragment) {
    return new BindWxExitClickListener(fragment);
  }
}

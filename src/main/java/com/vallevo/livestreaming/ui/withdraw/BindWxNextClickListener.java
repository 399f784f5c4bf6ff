/*
 * Click listener that reports each click to VdsAgent first, then passes the view to the fragment's
 * onBindClick; the constructor is private, so instances come only from create.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BindWxNextClickListener implements View.OnClickListener {
  private final BindWxFragment fragment;

  private BindWxNextClickListener(BindWxFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onBindClick(view);
  }

  public static View.OnClickListener create(BindWxFragment fragment) {
    return new BindWxNextClickListener(fragment);
  }
}

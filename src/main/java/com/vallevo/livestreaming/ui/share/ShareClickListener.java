/*
 * Click listener that ties a view to ShareFragment.onSearchClick. It first hands the click to
 * VdsAgent.onClick and then forwards the same view to the fragment.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ShareClickListener implements View.OnClickListener {
  private final ShareFragment fragment;

  private ShareClickListener(ShareFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(ShareFragment fragment) {
    return new ShareClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this,view);
    this.fragment.onSearchClick(view);
  }
}

/*
 * A click listener that sends each click on its view to WithdrawConfirmFragment.onBackClick and
 * passes the clicked view along.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ConfirmBackClickListener implements View.OnClickListener {
  private final WithdrawConfirmFragment fragment;

  private ConfirmBackClickListener(WithdrawConfirmFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WithdrawConfirmFragment fragment) {
    return new ConfirmBackClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The VdsAgent hook sees the click before the fragment handles it.
    VdsAgent.onClick(this, view);
    fragment.onBackClick(view);
  }
}

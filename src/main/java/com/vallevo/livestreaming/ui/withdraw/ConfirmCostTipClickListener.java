/*
 * A click listener that forwards each click to WithdrawConfirmFragment.onCostTipClick with the
 * clicked view, so the fragment decides what the cost tip shows.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ConfirmCostTipClickListener implements View.OnClickListener {
  private final WithdrawConfirmFragment fragment;

  private ConfirmCostTipClickListener(WithdrawConfirmFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WithdrawConfirmFragment fragment) {
    return new ConfirmCostTipClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click is reported to VdsAgent first and only then handed to the fragment.
    VdsAgent.onClick(this, view);
    fragment.onCostTipClick(view);
  }
}

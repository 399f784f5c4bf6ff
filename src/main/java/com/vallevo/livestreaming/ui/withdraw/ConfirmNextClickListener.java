/*
 * A click listener that passes each click on the confirm step's view to
 * WithdrawConfirmFragment.onNextClick, together with the clicked view.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class ConfirmNextClickListener implements View.OnClickListener {
  private final WithdrawConfirmFragment fragment;

  private ConfirmNextClickListener(WithdrawConfirmFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WithdrawConfirmFragment fragment) {
    return new ConfirmNextClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // VdsAgent is notified of the click before the fragment acts on it.
    VdsAgent.onClick(this, view);
    fragment.onNextClick(view);
  }
}

/*
 * A click listener that forwards each click on the input step's view to
 * WithdrawInputFragment.onNextClick.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class InputNextClickListener implements View.OnClickListener {
  private final WithdrawInputFragment fragment;

  private InputNextClickListener(WithdrawInputFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WithdrawInputFragment fragment) {
    return new InputNextClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The VdsAgent hook records the click before the fragment handles it.
    VdsAgent.onClick(this, view);
    fragment.onNextClick(view);
  }
}

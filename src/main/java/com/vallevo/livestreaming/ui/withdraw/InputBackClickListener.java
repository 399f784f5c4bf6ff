/*
 * A click listener that routes each title-bar click to WithdrawInputFragment.onTitleBarBack and
 * hands over the clicked view.
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class InputBackClickListener implements View.OnClickListener {
  private final WithdrawInputFragment fragment;

  private InputBackClickListener(WithdrawInputFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(WithdrawInputFragment fragment) {
    return new InputBackClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The click reaches VdsAgent first and is then passed to the fragment.
    VdsAgent.onClick(this, view);
    fragment.onTitleBarBack(view);
  }
}

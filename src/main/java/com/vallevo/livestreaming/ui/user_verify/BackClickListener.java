/*
 * Forwards a click on the title bar's left button to VerifyPhoneFragment.onBackClick, and is built
 * through the static create factory.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class BackClickListener implements View.OnClickListener {
  private final VerifyPhoneFragment fragment;

  private BackClickListener(VerifyPhoneFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(VerifyPhoneFragment fragment) {
    return new BackClickListener(fragment);
  }

  @Override @Instrumented
  public void onClick(android.view.View v1) {
    // The click is reported to the tracking agent before the fragment handles it.
    VdsAgent.onClick(this, v1);
    fragment.onBackClick(v1);
  }
}

/*
 * Click listener tied to one fragment. Each click is first reported to the analytics agent and
 * then passed, with the clicked view, to the fragment's back handler. It can only be built through
 * create, since the constructor is private.
 */
package com.vallevo.livestreaming.ui.start_live;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class StartLiveFragmentClickListener implements View.OnClickListener {
  private final StartLiveFragment fragment;

  private StartLiveFragmentClickListener(StartLiveFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
VdsAgent.onClick(this,view);
    fragment.onBackClicked(view);
  }

  public static View.OnClickListener create(StartLiveFragment fragment) {
    return new StartLiveFragmentClickListener(fragment);
  }
}

/*
 * Forwards a title-bar left-button click to GroupPosterFragment.onBackClicked after reporting it
 * to VdsAgent; create hides the constructor, so callers get a plain View.OnClickListener.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class BackClickListener implements View.OnClickListener {
  private final GroupPosterFragment fragment;

  private BackClickListener(GroupPosterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupPosterFragment fragment) {
    return new BackClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onBackClicked(view);
  }

}

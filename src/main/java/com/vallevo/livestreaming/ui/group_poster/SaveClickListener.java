/*
 * Forwards a title-bar right-button click to GroupPosterFragment.onSaveClicked after reporting it
 * to VdsAgent; create hides the constructor, so callers get a plain View.OnClickListener.
 */
package com.vallevo.livestreaming.ui.group_poster;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class SaveClickListener implements View.OnClickListener {
  private final GroupPosterFragment fragment;

  private SaveClickListener(GroupPosterFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupPosterFragment fragment) {
    return new SaveClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onSaveClicked(view);
  }

}

/*
 * Click listener that reports each click to VdsAgent and then calls the wrapped
 * UserAvatarFragment's onRightButtonClick with the same view.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class UserAvatarEditClickListener implements View.OnClickListener {
  private final UserAvatarFragment fragment;

  private UserAvatarEditClickListener(UserAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UserAvatarFragment fragment) {
    return new UserAvatarEditClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The agent call comes first, before any work the fragment does.
    VdsAgent.onClick(this, view);
    fragment.onRightButtonClick(view);
  }
}

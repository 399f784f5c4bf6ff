/*
 * Click listener that lets UserAvatarFragment.onLeftButtonClick handle a view click after
 * VdsAgent.onClick has been told of it; create returns it typed as View.OnClickListener.
 */
package com.vallevo.livestreaming.ui.edit_info;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;


final class UserAvatarPickClickListener implements View.OnClickListener {
  private final UserAvatarFragment fragment;

  private UserAvatarPickClickListener(UserAvatarFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(UserAvatarFragment fragment) {
    return new UserAvatarPickClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    // The same view that was clicked is handed to the fragment.
    fragment.onLeftButtonClick(view);
  }
}

/*
 * Forwards taps on the friend profile's views to FriendProfileFragment.onViewClicked, after
 * reporting each tap to the GrowingIO VdsAgent; instances come only from create, because the
 * constructor is private.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FriendProfileClickListener implements View.OnClickListener {
  private final FriendProfileFragment fragment;

  private FriendProfileClickListener(FriendProfileFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onViewClicked(view);
  }

  public static View.OnClickListener create(FriendProfileFragment fragment) {
    return new FriendProfileClickListener(fragment);
  }
}

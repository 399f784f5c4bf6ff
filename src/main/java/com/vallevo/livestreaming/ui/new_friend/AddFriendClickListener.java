/*
 * Forwards a click on a view to the fragment's onLeftButtonClick after first reporting it to
 * VdsAgent; the constructor is private, so instances come only from the static create factory.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AddFriendClickListener implements View.OnClickListener {
  private final AddFriendFragment fragment;

  private AddFriendClickListener(AddFriendFragment fragment) {
    this.fragment = fragment;
  }

  @Override @Instrumented public void onClick(View view) {
    VdsAgent.onClick(this, view);
    fragment.onLeftButtonClick(view);
  }

  public static View.OnClickListener create(AddFriendFragment fragment) {
    return new AddFriendClickListener(fragment);
  }
}

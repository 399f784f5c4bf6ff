/*
 * Click listener that first reports each click through VdsAgent.onClick and then forwards the
 * clicked view to NewFriendFragment.onBackClick. create returns a new listener bound to one
 * fragment.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NewFriendFragmentClickHandlerB implements View.OnClickListener{
  private final NewFriendFragment fragment;

  private NewFriendFragmentClickHandlerB(NewFriendFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NewFriendFragment fragment) {
    return new NewFriendFragmentClickHandlerB(fragment);
  }

  @Instrumented
  @Override public void onClick(View view){
    VdsAgent.onClick(this, view);
    fragment.onBackClick(view);
  }
}

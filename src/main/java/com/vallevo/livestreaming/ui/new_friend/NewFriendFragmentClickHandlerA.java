/*
 * Click listener that first reports each click through VdsAgent.onClick and then forwards the
 * clicked view to NewFriendFragment.onAddFriendClick. create returns a new listener bound to one
 * fragment.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class NewFriendFragmentClickHandlerA implements View.OnClickListener{
  private final NewFriendFragment fragment;

  private NewFriendFragmentClickHandlerA(NewFriendFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(NewFriendFragment fragment) {
    return new NewFriendFragmentClickHandlerA(fragment);
  }

  @Instrumented
  @Override public void onClick(View view){
    VdsAgent.onClick(this, view);
    fragment.onAddFriendClick(view);
  }
}

/*
 * Click listener that reports the click to VdsAgent and then forwards it to
 * FriendListFragment4Share.onSearchClick.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class FriendListSearchClickListener implements View.OnClickListener {
  private final FriendListFragment4Share fragment;

  private FriendListSearchClickListener(FriendListFragment4Share fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(FriendListFragment4Share fragment) {
    return new FriendListSearchClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // Reporting first means the click is recorded even if onSearchClick throws.
    VdsAgent.onClick(this, view);
    fragment.onSearchClick(view);
  }
}

/*
 * Binds one row's user to that row's add-friend button, so a tap reaches
 * SearchPeopleAdapter.onAddFriendClicked with the user and the tapped view. The adapter creates a
 * new instance each time it binds a row whose friendship code is 1 or 3.
 */
package com.vallevo.livestreaming.ui.search;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class AddFriendClickListener implements View.OnClickListener {
  private final SearchPeopleAdapter adapter;

  private final UserInfoModel user;

  private AddFriendClickListener(SearchPeopleAdapter adapter, UserInfoModel user) {
    this.adapter = adapter;
    this.user = user;
  }

  public static View.OnClickListener create(SearchPeopleAdapter adapter, UserInfoModel user) {
    return new AddFriendClickListener(adapter, user);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // This runs before the forward, so VdsAgent has already seen the click even if the adapter's
    // listener throws.
    VdsAgent.onClick(this, view);
    adapter.onAddFriendClicked(
        user, view
    );
  }
}

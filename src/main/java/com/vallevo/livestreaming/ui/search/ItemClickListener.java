/*
 * Binds one row's user to the row's whole container, so a tap reaches
 * SearchPeopleAdapter.onItemClicked and then OnUserActionListener.onUserClick. The adapter
 * attaches a new instance on every bind, including the signed-in user's own row.
 */
package com.vallevo.livestreaming.ui.search;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class ItemClickListener implements View.OnClickListener {
  private final SearchPeopleAdapter adapter;

  private final UserInfoModel user;

  private ItemClickListener(SearchPeopleAdapter adapter, UserInfoModel user) {
    this.adapter = adapter;
    this.user = user;
  }

  public static View.OnClickListener create(SearchPeopleAdapter adapter, UserInfoModel user) {
    return new ItemClickListener(adapter, user);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onItemClicked(
        user, view
    );
  }
}

/*
 * Click listener tied to one picked user. Each click is first reported to VdsAgent and then
 * passed, with that user and the clicked view, to the owning AtFriendPickedAdapter's
 * onRemoveClick. Instances come only from create.
 */
package com.vallevo.livestreaming.user_list_adapter.adapters;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class PickedClickListener implements View.OnClickListener {
  private final AtFriendPickedAdapter adapter;
  private final UserInfoModel model;

  private PickedClickListener(AtFriendPickedAdapter adapter, UserInfoModel model) {
    this.adapter = adapter;
    this.model = model;
  }

  public static View.OnClickListener create(AtFriendPickedAdapter adapter, UserInfoModel model) {
    return new PickedClickListener(adapter, model);
  }

  @Override
  @Instrumented
  public void onClick(View v) {
    VdsAgent.onClick(this, v);
    adapter.onRemoveClick(model, v);
  }
}

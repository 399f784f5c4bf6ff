/*
 * Forwards a view click to the fragment's onCancelClick after reporting it to the GrowingIO
 * VdsAgent. The fragment is fixed when the static create factory builds the listener, and every
 * click goes to that same fragment.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class CancelClickListener implements View.OnClickListener {
  private final GroupMemberManageFragment fragment;

  private CancelClickListener(GroupMemberManageFragment fragment) {
    this.fragment = fragment;
  }

  public static View.OnClickListener create(GroupMemberManageFragment fragment) {
    return new CancelClickListener(fragment);
  }

  @Override
  @Instrumented
  public void onClick(android.view.View view) {
    VdsAgent.onClick(this, view);
    fragment.onCancelClick(view);
  }
}

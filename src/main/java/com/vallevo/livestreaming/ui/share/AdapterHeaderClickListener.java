/*
 * Forwards a click to RecentConversationAdapter.onSelectFriendClick, after first reporting it to
 * VdsAgent.onClick.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AdapterHeaderClickListener implements View.OnClickListener {
  private final RecentConversationAdapter adapter;

  private AdapterHeaderClickListener(RecentConversationAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(RecentConversationAdapter adapter) {
    return new AdapterHeaderClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The analytics agent is told about the click before the adapter handles it, so the report is
    // made even if the handler throws.
    VdsAgent.onClick(this, view);
    adapter.onSelectFriendClick(view);
  }
}

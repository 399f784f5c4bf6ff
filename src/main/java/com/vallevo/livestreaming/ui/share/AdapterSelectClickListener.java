/*
 * Forwards a click to RecentConversationAdapter.onSelectGroupClick, after first reporting it to
 * VdsAgent.onClick.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class AdapterSelectClickListener implements View.OnClickListener {
  private final RecentConversationAdapter adapter;

  private AdapterSelectClickListener(RecentConversationAdapter adapter) {
    this.adapter = adapter;
  }

  public static View.OnClickListener create(RecentConversationAdapter adapter) {
    return new AdapterSelectClickListener(adapter);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    // The report comes first, so it is made even if the adapter's group handler throws.
    VdsAgent.onClick(this, view);
    adapter.onSelectGroupClick(view);
  }
}

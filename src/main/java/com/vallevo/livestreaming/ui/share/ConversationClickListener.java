/*
 * Click listener bound to one ConversationItem. On a click it reports the event to VdsAgent and
 * then passes that item, with the clicked view, to RecentConversationAdapter.onConversationClick.
 * Instances come only from create, because the constructor is private.
 */
package com.vallevo.livestreaming.ui.share;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.vallevo.livestreaming.ui.home.im_conversations.item.ConversationItem;

final class ConversationClickListener implements View.OnClickListener {
  private final RecentConversationAdapter adapter;

  /**
   * Fixed when the listener is created, so each row needs its own listener for the adapter to
   * learn which item was tapped.
   */
  private final ConversationItem conversation;

  private ConversationClickListener(RecentConversationAdapter adapter,
      ConversationItem conversation) {
    this.adapter = adapter;
    this.conversation = conversation;
  }

  public static View.OnClickListener create(RecentConversationAdapter adapter,
      ConversationItem conversation) {
    return new ConversationClickListener(adapter, conversation);
  }

  @Override
  @Instrumented
  public void onClick(View view) {
    VdsAgent.onClick(this, view);
    adapter.onConversationClick(conversation, view);
  }
}

/*
 * Click listener that reports each click to VdsAgent and then passes the clicked view, together
 * with the room id fixed at creation, to ChatViewManager.onVoiceHintClicked.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.view.View;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

final class ChatClickListener implements View.OnClickListener {
  private final ChatViewManager manager;
  private final long roomId;

  private ChatClickListener(ChatViewManager manager, long roomId) {
    this.manager = manager;
    this.roomId = roomId;
  }

  public static View.OnClickListener create(ChatViewManager manager, long roomId) {
    return new ChatClickListener(manager, roomId);
  }

  @Override
  @Instrumented
  public void onClick(View p0) {
    // The tracking call runs first, so the click is recorded even if the handler below throws.
    VdsAgent.onClick(this, p0);
    manager.onVoiceHintClicked(roomId, p0);
  }
}

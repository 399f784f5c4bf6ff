/*
 * Implements ChatMessageListener by turning a message click, given as a long id, into a
 * ChatViewManager.showUserInfo call for that same id, with no filtering or validation.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.chat.message.ChatMessageListener;

final class ChatLiveCallback implements ChatMessageListener {
  private final ChatViewManager manager;

  private ChatLiveCallback(ChatViewManager manager) {
    this.manager = manager;
  }

  public static ChatMessageListener create(ChatViewManager manager) {
    return new ChatLiveCallback(manager);
  }

  @Override
  public void onMessageClick(long p0) {
    manager.showUserInfo(p0);
  }
}

/*
 * Runnable that captures one ChatMessage and, when run, hands it to
 * ChatViewManager.showChatMessage; only the reference is held, so changes made to that object
 * before the run are what gets shown.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.chat.message.ChatMessage;

final class ChatTextTask implements Runnable {
  private final ChatViewManager manager;
  private final ChatMessage message;

  private ChatTextTask(ChatViewManager manager, ChatMessage message) {
    this.manager = manager;
    this.message = message;
  }

  public static Runnable create(ChatViewManager manager, ChatMessage message) {
    return new ChatTextTask(manager, message);
  }

  @Override
  public void run() {
    manager.showChatMessage(message);
  }
}

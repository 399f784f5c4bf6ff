/*
 * Runnable that defers a call to ChatViewManager.showMessageBubble, passing the index and
 * ChatMessageInfo captured when the task was created, so every run shows the same bubble.
 */
package com.vallevo.livestreaming.ui.room.chat;

final class ChatMessageTask implements Runnable {
  private final ChatViewManager manager;
  private final int index;
  private final ChatMessageInfo info;

  private ChatMessageTask(ChatViewManager manager, int index, ChatMessageInfo info) {
    this.manager = manager;
    this.index = index;
    this.info = info;
  }

  public static Runnable create(ChatViewManager manager, int index, ChatMessageInfo info) {
    return new ChatMessageTask(manager, index, info);
  }

  @Override
  public void run() {
    manager.showMessageBubble(index, info);
  }
}

package com.vallevo.livestreaming.ui.room.chat;

/**
 * Postpones showUser with a ChatUser captured when the task was made.
 */
final class ChatUserTask implements Runnable {
  private final ChatViewManager manager;
  private final ChatUser user;

  private ChatUserTask(ChatViewManager manager, ChatUser user) {
    this.manager = manager;
    this.user = user;
  }

  public static Runnable create(ChatViewManager manager, ChatUser user) {
    return new ChatUserTask(manager, user);
  }

  @Override
  public void run() {
    manager.showUser(user);
  }
}

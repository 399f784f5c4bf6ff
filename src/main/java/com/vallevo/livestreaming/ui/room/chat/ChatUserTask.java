package com.vallevo.livestreaming.ui.room.chat;

/**
 * Postpones showUser with a PriorityMessage captured when the task was made.
 */
final class ChatUserTask implements Runnable {
  private final ChatViewManager manager;
  private final PriorityMessage user;

  private ChatUserTask(ChatViewManager manager, PriorityMessage user) {
    this.manager = manager;
    this.user = user;
  }

  public static Runnable create(ChatViewManager manager, PriorityMessage user) {
    return new ChatUserTask(manager, user);
  }

  @Override
  public void run() {
    manager.showUser(user);
  }
}

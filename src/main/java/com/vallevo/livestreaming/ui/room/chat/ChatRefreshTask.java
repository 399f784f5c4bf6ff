/*
 * Runnable wrapper that calls ChatViewManager.refreshMiniLikes each time it runs, so the refresh
 * can be posted or scheduled as a task.
 */
package com.vallevo.livestreaming.ui.room.chat;

final class ChatRefreshTask implements Runnable {
  private final ChatViewManager manager;

  private ChatRefreshTask(ChatViewManager manager) {
    this.manager = manager;
  }

  public static Runnable create(ChatViewManager manager) {
    return new ChatRefreshTask(manager);
  }

  @Override
  public void run() {
    manager.refreshMiniLikes();
  }
}

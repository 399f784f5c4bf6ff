/*
 * Runnable that invokes ChatViewManager.onVoiceEnded when run, holding nothing but the manager
 * reference given at creation.
 */
package com.vallevo.livestreaming.ui.room.chat;

final class ChatResetTask implements Runnable {
  private final ChatViewManager manager;

  private ChatResetTask(ChatViewManager manager) {
    this.manager = manager;
  }

  public static Runnable create(ChatViewManager manager) {
    return new ChatResetTask(manager);
  }

  @Override
  public void run() {
    manager.onVoiceEnded();
  }
}

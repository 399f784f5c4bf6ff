/*
 * Runnable that, when run, passes the WsMessage captured at creation to
 * ChatViewManager.enqueueAudioMessage; because the WsMessage type is raw, its payload type is not
 * checked here.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ws.messages.WsMessage;

final class ChatWsMessageTask implements Runnable {
  private final ChatViewManager manager;
  private final WsMessage message;

  private ChatWsMessageTask(ChatViewManager manager, WsMessage message) {
    this.manager = manager;
    this.message = message;
  }

  public static Runnable create(ChatViewManager manager, WsMessage message) {
    return new ChatWsMessageTask(manager, message);
  }

  @Override
  public void run() {
    manager.enqueueAudioMessage(message);
  }
}

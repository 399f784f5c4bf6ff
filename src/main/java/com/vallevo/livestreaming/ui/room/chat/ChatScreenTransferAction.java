package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

/**
 * Passes a TransferState to handleScreenTransfer; a value of any other type throws
 * ClassCastException.
 */
final class ChatScreenTransferAction implements Action1 {
  private final ChatViewManager manager;

  private ChatScreenTransferAction(ChatViewManager manager) {
    this.manager = manager;
  }

  /**
   * Returns a raw Action1 so it fits an untyped subscription; the cast in call is the only type
   * check.
   */
  public static Action1 create(ChatViewManager manager) {
    return new ChatScreenTransferAction(manager);
  }

  @Override
  public void call(Object p0) {
    manager.handleScreenTransfer((TransferState) p0);
  }
}

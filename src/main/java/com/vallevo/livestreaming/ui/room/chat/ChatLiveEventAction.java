/*
 * Action1 that casts each value to TransferState and forwards it to
 * ChatViewManager.onScreenTransferRequest; it holds only the manager, so all state lives there,
 * and a non-TransferState value throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class ChatLiveEventAction implements Action1 {
  private final ChatViewManager manager;

  private ChatLiveEventAction(ChatViewManager manager) {
    this.manager = manager;
  }

  public static Action1 create(ChatViewManager manager) {
    return new ChatLiveEventAction(manager);
  }

  @Override
  public void call(Object p0) {
    manager.onScreenTransferRequest((TransferState) p0);
  }
}

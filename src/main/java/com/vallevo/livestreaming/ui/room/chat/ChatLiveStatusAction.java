package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

/**
 * Passes a TransferState to onLiveStateEvent; a value of any other type throws ClassCastException.
 */
final class ChatLiveStatusAction implements Action1 {
  private final ChatViewManager manager;

  private ChatLiveStatusAction(ChatViewManager manager) {
    this.manager = manager;
  }

  public static Action1 create(ChatViewManager manager) {
    return new ChatLiveStatusAction(manager);
  }

  @Override
  public void call(Object p0) {
    manager.handleScreenTransfer((TransferState) p0);
  }
}

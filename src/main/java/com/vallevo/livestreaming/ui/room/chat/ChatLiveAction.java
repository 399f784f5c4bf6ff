/*
 * Action1 that casts each emitted value to TransferState and hands it to
 * ChatViewManager.onLiveEnded; a value of another type throws ClassCastException, while null
 * passes the cast unchanged.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Action1;

final class ChatLiveAction implements Action1 {
  private final ChatViewManager manager;

  private ChatLiveAction(ChatViewManager manager) {
    this.manager = manager;
  }

  public static Action1 create(ChatViewManager manager) {
    return new ChatLiveAction(manager);
  }

  @Override
  public void call(Object p0) {
    manager.onLiveEnded((TransferState) p0);
  }
}

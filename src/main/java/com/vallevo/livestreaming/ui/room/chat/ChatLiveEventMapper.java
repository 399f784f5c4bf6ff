/*
 * Stateless Func1 shared through one static instance; each call casts its input to TransferState
 * and returns the result of the static ChatViewManager.mapLiveEvent.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Func1;

final class ChatLiveEventMapper implements Func1 {
  private static final ChatLiveEventMapper INSTANCE = new ChatLiveEventMapper();

  private ChatLiveEventMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    return ChatViewManager.mapLiveEvent((TransferState) p0);
  }
}

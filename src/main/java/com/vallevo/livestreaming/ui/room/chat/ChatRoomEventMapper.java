/*
 * Single shared Func1 with no state; each call casts the input to TransferState and returns
 * ChatViewManager.mapRoomEvent's result, so one instance can serve every stream.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Func1;

final class ChatRoomEventMapper implements Func1 {
  private static final ChatRoomEventMapper INSTANCE = new ChatRoomEventMapper();

  private ChatRoomEventMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    return ChatViewManager.mapRoomEvent((TransferState) p0);
  }
}

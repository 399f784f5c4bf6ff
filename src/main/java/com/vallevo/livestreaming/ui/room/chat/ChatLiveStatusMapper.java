/*
 * One shared, stateless Func1 whose call casts the input to TransferState and returns what the
 * static ChatViewManager.mapLiveStatus produces for it.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.ui.room.live.event.TransferState;

import rx.functions.Func1;

final class ChatLiveStatusMapper implements Func1 {
  private static final ChatLiveStatusMapper INSTANCE = new ChatLiveStatusMapper();

  private ChatLiveStatusMapper() {
  }

  public static Func1 getInstance() {
    return INSTANCE;
  }

  @Override
  public Object call(Object p0) {
    return ChatViewManager.mapLiveStatus((TransferState) p0);
  }
}

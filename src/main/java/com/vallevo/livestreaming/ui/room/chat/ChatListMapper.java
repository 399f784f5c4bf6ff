/*
 * RxJava Func1 that casts its input to a raw List and returns whatever
 * ChatPresenterImpl.filterUnsnatchedMoney gives for it; a non-List input throws
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.chat;

import java.util.List;

import rx.functions.Func1;

final class ChatListMapper implements Func1 {
  private final ChatPresenterImpl target;

  private ChatListMapper(ChatPresenterImpl target) {
    this.target = target;
  }

  public static Func1 create(ChatPresenterImpl target) {
    return new ChatListMapper(target);
  }

  @Override
  public Object call(Object p0) {
    return target.filterUnsnatchedMoney((List) p0);
  }
}

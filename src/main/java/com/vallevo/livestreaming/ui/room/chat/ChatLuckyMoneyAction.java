/*
 * Action1 that casts each emitted value to SnatchLuckyMoneyResult and passes it to
 * ChatPresenterImpl.showSnatchResult; the presenter is fixed at creation and any other value type
 * throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.chat;

import com.vallevo.livestreaming.model.bc_info.types.money.SnatchLuckyMoneyResult;

import rx.functions.Action1;

final class ChatLuckyMoneyAction implements Action1 {
  private final ChatPresenterImpl target;

  private ChatLuckyMoneyAction(ChatPresenterImpl target) {
    this.target = target;
  }

  public static Action1 create(ChatPresenterImpl target) {
    return new ChatLuckyMoneyAction(target);
  }

  @Override
  public void call(Object p0) {
    target.showSnatchResult((SnatchLuckyMoneyResult) p0);
  }
}

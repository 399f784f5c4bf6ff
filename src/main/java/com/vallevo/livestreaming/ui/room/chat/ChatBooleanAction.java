/*
 * Adapts ChatPresenterImpl.onAudioPrepared to an RxJava Action1, casting each emitted value to
 * Boolean; a value of any other type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.chat;

import rx.functions.Action1;

final class ChatBooleanAction implements Action1 {
  private final ChatPresenterImpl target;

  private ChatBooleanAction(ChatPresenterImpl target) {
    this.target = target;
  }

  public static Action1 create(ChatPresenterImpl target) {
    return new ChatBooleanAction(target);
  }

  @Override
  public void call(Object p0) {
    target.onAudioPrepared((java.lang.Boolean) p0);
  }
}

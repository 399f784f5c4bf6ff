/*
 * RxJava Func1 that casts each incoming item to a conversation and maps it through the captured
 * presenter's getLastBroadcastRecord, so the presenter's result becomes the next item.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.hyphenate.chat.EMConversation;

final class ConversationFunc implements rx.functions.Func1 {
  private final IMConversationMessagesPresenter presenter;

  private ConversationFunc(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(IMConversationMessagesPresenter presenter) {
    return new ConversationFunc(presenter);
  }

  @Override
  public Object call(Object o) {
    return presenter.getLastBroadcastRecord((EMConversation) o);
  }
}

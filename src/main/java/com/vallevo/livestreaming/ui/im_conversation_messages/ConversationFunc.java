package com.vallevo.livestreaming.ui.im_conversation_messages;

import com.hyphenate.chat.EMConversation;

/**
 * Maps each EMConversation to the presenter's last broadcast record for it.
 */
final class ConversationFunc implements rx.d.p {
  private final IMConversationMessagesPresenter presenter;

  private ConversationFunc(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.d.p create(IMConversationMessagesPresenter presenter) {
    return new ConversationFunc(presenter);
  }

  @Override
  public Object call(Object o) {
    return presenter.getLastBroadcastRecord((EMConversation) o);
  }
}

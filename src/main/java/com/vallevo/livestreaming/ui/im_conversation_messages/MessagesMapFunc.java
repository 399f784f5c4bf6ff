package com.vallevo.livestreaming.ui.im_conversation_messages;

/**
 * Hands each pair to the presenter's resendMessage.
 */
final class MessagesMapFunc implements rx.d.p {
  private final IMConversationMessagesPresenter presenter;

  private MessagesMapFunc(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.d.p create(IMConversationMessagesPresenter presenter) {
    return new MessagesMapFunc(presenter);
  }

  @Override
  public Object call(Object object) {
    return presenter.resendMessage((android.support.v4.k.l_2) object);
  }
}

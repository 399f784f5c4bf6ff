package com.vallevo.livestreaming.ui.im_conversation_messages;

/**
 * Hands each pair to the presenter's sendCompressedImage.
 */
final class MessagesMapFunc implements rx.functions.Func1 {
  private final IMConversationMessagesPresenter presenter;

  private MessagesMapFunc(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(IMConversationMessagesPresenter presenter) {
    return new MessagesMapFunc(presenter);
  }

  @Override
  public Object call(Object object) {
    return presenter.sendCompressedImage((android.support.v4.util.Pair) object);
  }
}

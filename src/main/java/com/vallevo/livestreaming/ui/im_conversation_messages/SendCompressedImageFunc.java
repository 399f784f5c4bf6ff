/*
 * Func1 bound to one presenter. Whatever sendCompressedImage returns becomes the next item in the
 * chain, and an input that is not a Pair fails the cast with ClassCastException before the
 * presenter is reached.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

/**
 * Hands each pair to the presenter's sendCompressedImage.
 */
final class SendCompressedImageFunc implements rx.functions.Func1 {
  private final IMConversationMessagesPresenter presenter;

  private SendCompressedImageFunc(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  public static rx.functions.Func1 create(IMConversationMessagesPresenter presenter) {
    return new SendCompressedImageFunc(presenter);
  }

  @Override
  public Object call(Object object) {
    return presenter.sendCompressedImage((android.support.v4.util.Pair) object);
  }
}

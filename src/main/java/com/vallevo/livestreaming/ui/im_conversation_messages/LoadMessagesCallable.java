package com.vallevo.livestreaming.ui.im_conversation_messages;

import java.util.concurrent.Callable;

/**
 * Despite its name, it calls sendImageAndGetId with the captured conversation id, and only when
 * invoked.
 */
final class LoadMessagesCallable implements Callable {
  private final IMConversationMessagesPresenter presenter;
  private final String conversationId;

  private LoadMessagesCallable(IMConversationMessagesPresenter presenter, String conversationId) {
    this.presenter = presenter;
    this.conversationId = conversationId;
  }

  public static Callable create(IMConversationMessagesPresenter presenter, String conversationId) {
    return new LoadMessagesCallable(presenter, conversationId);
  }

  @Override
  public Object call() throws Exception {
    return presenter.sendImageAndGetId(conversationId);
  }
}

/*
 * Adapts the presenter's invite-error handler to an RxJava Action1, so an error callback forwards
 * each Throwable to onInviteError on the presenter passed to create.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import rx.functions.Action1;

final class ErrorAction implements Action1<Throwable> {
  private final IMConversationMessagesPresenter presenter;

  private ErrorAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Throwable error) {
    presenter.onInviteError(error);
  }

  public static Action1<Throwable> create(IMConversationMessagesPresenter presenter) {
    return new ErrorAction(presenter);
  }
}

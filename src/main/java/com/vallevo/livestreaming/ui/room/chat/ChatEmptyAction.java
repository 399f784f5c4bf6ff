/*
 * Wraps ChatPresenter.cancelCurrentGame as a zero-argument RxJava Action0, so a stream can cancel
 * the current game whenever the action is invoked.
 */
package com.vallevo.livestreaming.ui.room.chat;

import rx.functions.Action0;

final class ChatEmptyAction implements Action0 {
  private final ChatPresenter presenter;

  private ChatEmptyAction(ChatPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action0 create(ChatPresenter presenter) {
    return new ChatEmptyAction(presenter);
  }

  @Override
  public void call() {
    presenter.cancelCurrentGame();
  }
}

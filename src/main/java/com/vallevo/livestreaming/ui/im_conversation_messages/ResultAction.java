/*
 * Forwards each raw Pair emitted to this RxJava Action1 to the presenter's onQrCodeReady; the Pair
 * is untyped, so its contents are whatever the upstream stream paired together.
 */
package com.vallevo.livestreaming.ui.im_conversation_messages;

import android.support.v4.util.Pair;

import rx.functions.Action1;

final class ResultAction implements Action1<Pair> {
  private final IMConversationMessagesPresenter presenter;

  private ResultAction(IMConversationMessagesPresenter presenter) {
    this.presenter = presenter;
  }

  @Override public void call(Pair result) {
    presenter.onQrCodeReady(result);
  }

  public static Action1<Pair> create(IMConversationMessagesPresenter presenter) {
    return new ResultAction(presenter);
  }
}

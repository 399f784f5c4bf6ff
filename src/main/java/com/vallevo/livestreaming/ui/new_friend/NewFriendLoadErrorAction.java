/*
 * Rx error callback that casts each emitted value to Throwable and calls
 * NewFriendPresenter.onLoadError. replyToRequest subscribes with it for its failures.
 */
package com.vallevo.livestreaming.ui.new_friend;

import rx.functions.Action1;

final class NewFriendLoadErrorAction implements Action1{
  private final NewFriendPresenter presenter;

  private NewFriendLoadErrorAction(NewFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NewFriendPresenter presenter) {
    return new NewFriendLoadErrorAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    presenter.onLoadError((Throwable) p);
  }
}

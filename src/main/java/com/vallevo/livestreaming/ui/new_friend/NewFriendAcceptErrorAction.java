/*
 * Rx error callback that casts each emitted value to Throwable and passes it to
 * NewFriendPresenter.onAcceptError. acceptRequest subscribes with it as its error handler.
 */
package com.vallevo.livestreaming.ui.new_friend;

import rx.functions.Action1;

final class NewFriendAcceptErrorAction implements Action1{
  private final NewFriendPresenter presenter;

  private NewFriendAcceptErrorAction(NewFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NewFriendPresenter presenter) {
    return new NewFriendAcceptErrorAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    presenter.onAcceptError((Throwable) p);
  }
}

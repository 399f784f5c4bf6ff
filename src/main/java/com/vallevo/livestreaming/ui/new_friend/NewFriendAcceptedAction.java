/*
 * Rx success callback for acceptRequest. It casts each emitted value to NewFriendRecord and hands
 * it to NewFriendPresenter.onRecordAccepted, so a value of any other type throws
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.new_friend;

import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;

import rx.functions.Action1;

final class NewFriendAcceptedAction implements Action1{
  private final NewFriendPresenter presenter;

  private NewFriendAcceptedAction(NewFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NewFriendPresenter presenter) {
    return new NewFriendAcceptedAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    presenter.onRecordAccepted((NewFriendRecord) p);
  }
}

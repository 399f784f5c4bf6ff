/*
 * Rx success callback for replyToRequest. It casts each emitted value, which is the record after
 * updateStatus, to NewFriendRecord and passes it to NewFriendPresenter.onRecordAdded.
 */
package com.vallevo.livestreaming.ui.new_friend;

import com.vallevo.livestreaming.model.user_info.types.NewFriendRecord;

import rx.functions.Action1;

final class NewFriendAddedAction implements Action1{
  private final NewFriendPresenter presenter;

  private NewFriendAddedAction(NewFriendPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(NewFriendPresenter presenter) {
    return new NewFriendAddedAction(presenter);
  }

  @Override
  @SuppressWarnings("unchecked")
  public void call(Object p){
    presenter.onRecordAdded((NewFriendRecord) p);
  }
}

/*
 * Serves as the error callback for showFriendRequest. It casts the RxJava error to Throwable and
 * forwards it to onFriendRequestError, which picks a view state from the server error code.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import rx.functions.Action1;

final class ShowErrorAction implements Action1 {
  private final UserInfoDialogPresenter presenter;

  private ShowErrorAction(UserInfoDialogPresenter presenter) {

    this.presenter = presenter;

  }

  public static Action1 create(UserInfoDialogPresenter presenter) {

    return new ShowErrorAction(presenter);

  }

  @Override
  public void call(Object object) {
    presenter.onFriendRequestError((Throwable) object);
  }
}

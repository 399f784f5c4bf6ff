/*
 * Error callback of the friend-request chain in SearchPresenter.requestFriend. It casts the raw
 * error to Throwable and passes it to onRequestError, which picks the view's reaction.
 */
package com.vallevo.livestreaming.ui.search;

import rx.functions.Action1;

final class FriendRequestErrorAction implements Action1 {
  private final SearchPresenter presenter;

  private FriendRequestErrorAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SearchPresenter presenter) {
    return new FriendRequestErrorAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onRequestError(
        (Throwable) p0
    );
  }
}

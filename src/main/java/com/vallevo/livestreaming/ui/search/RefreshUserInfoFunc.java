/*
 * Serves as the flatMap step in SearchPresenter.requestFriend. Once a FriendRequest is emitted, it
 * replaces the stream with the refresh of the captured user id, so subscribers receive the updated
 * user instead of the request.
 */
package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.user_info.types.FriendRequest;

import rx.functions.Func1;

final class RefreshUserInfoFunc implements Func1 {
  private final SearchPresenter presenter;

  private final long userId;

  private RefreshUserInfoFunc(SearchPresenter presenter, long userId) {
    this.presenter = presenter;
    this.userId = userId;
  }

  public static Func1 create(SearchPresenter presenter, long userId) {
    return new RefreshUserInfoFunc(presenter, userId);
  }

  @Override
  public Object call(Object p0) {
    return presenter.refreshUserInfo(
        userId, (FriendRequest) p0
    );
  }
}

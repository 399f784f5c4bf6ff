/*
 * Success callback of SearchPresenter.requestFriend. It receives the user that is emitted after
 * the RefreshUserInfoFunc flatMap step, casts it to UserInfoModel and passes it to
 * onFriendRequestSent, which redraws that user.
 */
package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class FriendRequestSuccessAction implements Action1 {
  private final SearchPresenter presenter;

  private FriendRequestSuccessAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SearchPresenter presenter) {
    return new FriendRequestSuccessAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onFriendRequestSent(
        (UserInfoModel) p0
    );
  }
}

/*
 * Success callback of SearchPresenter.searchUsers. Each emitted item is cast to UserInfoModel and
 * passed to onUserFound, which shows it as a one-element result list.
 */
package com.vallevo.livestreaming.ui.search;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class UserFoundAction implements Action1 {
  private final SearchPresenter presenter;

  private UserFoundAction(SearchPresenter presenter) {
    this.presenter = presenter;
  }

  public static Action1 create(SearchPresenter presenter) {
    return new UserFoundAction(presenter);
  }

  @Override
  public void call(Object p0) {
    presenter.onUserFound(
        (UserInfoModel) p0
    );
  }
}

/*
 * Wraps a presenter as the RxJava success callback of showFriendRequestSent. It casts each emitted
 * value to UserInfoModel and passes it to showUserInfo, which updates the view only while it is
 * attached.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class LoadUserInfoAction implements Action1 {
  private final UserInfoDialogPresenter presenter;

  private LoadUserInfoAction(UserInfoDialogPresenter presenter) {

    this.presenter = presenter;

  }

  public static Action1 create(UserInfoDialogPresenter presenter) {

    return new LoadUserInfoAction(presenter);

  }

  @Override
  public void call(Object object) {
    presenter.showUserInfo((UserInfoModel) object);
  }
}

/*
 * Serves as the success callback for the accept-then-load chain in showFriendRequest. It casts the
 * loaded value to UserInfoModel and passes it to onOtherUserInfoLoaded, which calls
 * showUserInfoUpdate rather than showUserInfo.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class ShowUserInfoAction implements Action1 {
  private final UserInfoDialogPresenter presenter;

  private ShowUserInfoAction(UserInfoDialogPresenter presenter) {

    this.presenter = presenter;

  }

  public static Action1 create(UserInfoDialogPresenter presenter) {

    return new ShowUserInfoAction(presenter);

  }

  @Override
  public void call(Object object) {
    presenter.onOtherUserInfoLoaded((UserInfoModel) object);
  }
}

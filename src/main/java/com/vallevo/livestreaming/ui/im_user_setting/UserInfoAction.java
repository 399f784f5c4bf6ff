/*
 * Wraps the presenter as an RxJava Action1 that casts each emitted value to UserInfoModel and
 * passes it to onUserInfoLoaded; other non-null types throw ClassCastException.
 */
package com.vallevo.livestreaming.ui.im_user_setting;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

final class UserInfoAction implements rx.functions.Action1 {

  private final ImUserSettingPresenterImpl presenter;

  private UserInfoAction(ImUserSettingPresenterImpl presenter) {

    this.presenter = presenter;
  }

  public static rx.functions.Action1 create(ImUserSettingPresenterImpl presenter) {
    return new UserInfoAction(presenter);
  }

  @Override
  public void call(Object object) {
    presenter.onUserInfoLoaded((UserInfoModel) object);
  }
}

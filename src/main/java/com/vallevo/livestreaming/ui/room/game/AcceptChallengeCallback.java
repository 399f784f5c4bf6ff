/*
 * Adapts an RxJava Action1 to AcceptChallengeDialog, handing each emitted UserInfoModel to the
 * dialog's showUserInfo.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class AcceptChallengeCallback implements Action1 {
  private final AcceptChallengeDialog dialog;

  private AcceptChallengeCallback(AcceptChallengeDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptChallengeDialog dialog) {
    return new AcceptChallengeCallback(dialog);
  }

  @Override
  public void call(Object userInfoModel) {
    // Action1 is raw here and takes Object, so an emission that is not a UserInfoModel throws
    // ClassCastException at this cast.
    dialog.showUserInfo((UserInfoModel) userInfoModel);
  }
}

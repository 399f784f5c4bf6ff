/*
 * Action1 that casts each emitted value to UserInfoModel and passes it to the bound
 * WaitingDialogSingle's showOtherAvatar.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class WaitingDialogSingleUserAction implements Action1 {
  private final WaitingDialogSingle dialog;

  private WaitingDialogSingleUserAction(WaitingDialogSingle dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(WaitingDialogSingle dialog) {
    return new WaitingDialogSingleUserAction(dialog);
  }

  @Override
  public void call(Object userInfoModel) {
    // An emission of any other type throws ClassCastException here.
    dialog.showOtherAvatar((UserInfoModel) userInfoModel);
  }
}

/*
 * Action1 that casts each emission to UserInfoModel and passes it to the bound
 * WaitingDialogMulti's onPlayerJoined.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.user_info.types.UserInfoModel;

import rx.functions.Action1;

final class WaitingDialogMultiUserAction implements Action1 {
  private final WaitingDialogMulti dialog;

  private WaitingDialogMultiUserAction(WaitingDialogMulti dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(WaitingDialogMulti dialog) {
    return new WaitingDialogMultiUserAction(dialog);
  }

  @Override
  public void call(Object userBcEnter) {
    // The parameter is named userBcEnter but must be a UserInfoModel; any other type throws
    // ClassCastException.
    dialog.onPlayerJoined((UserInfoModel) userBcEnter);
  }
}

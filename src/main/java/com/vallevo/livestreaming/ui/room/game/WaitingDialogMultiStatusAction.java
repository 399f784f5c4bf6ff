/*
 * Action1 that casts each emitted value to BcGameStatus and passes it to the bound
 * WaitingDialogMulti's onGameStatusChanged.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

final class WaitingDialogMultiStatusAction implements Action1 {
  private final WaitingDialogMulti dialog;

  private WaitingDialogMultiStatusAction(WaitingDialogMulti dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(WaitingDialogMulti dialog) {
    return new WaitingDialogMultiStatusAction(dialog);
  }

  @Override
  public void call(Object gameStatus) {
    // A value of any other type throws ClassCastException here, inside the subscriber.
    dialog.onGameStatusChanged((BcGameStatus) gameStatus);
  }
}

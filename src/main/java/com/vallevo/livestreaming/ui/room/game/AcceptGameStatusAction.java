/*
 * Action1 bound to an AcceptGameDialog; it casts each emitted value to BcGameStatus and hands it
 * to the dialog's showGameStatus. A value of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

final class AcceptGameStatusAction implements Action1 {
  private final AcceptGameDialog dialog;

  private AcceptGameStatusAction(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptGameDialog dialog) {
    return new AcceptGameStatusAction(dialog);
  }

  @Override
  public void call(Object gameStatus) {
    dialog.showGameStatus((BcGameStatus) gameStatus);
  }
}

/*
 * Action1 bound to a CreateChallengeDialog; it casts each emitted value to BcGameStatus and
 * reports it through the dialog's onChallengeCreated. A value of another type throws
 * ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

final class CreateChallengeStatusAction implements Action1 {
  private final CreateChallengeDialog dialog;

  private CreateChallengeStatusAction(CreateChallengeDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(CreateChallengeDialog dialog) {
    return new CreateChallengeStatusAction(dialog);
  }

  @Override
  public void call(Object gameStatus) {
    dialog.onChallengeCreated((BcGameStatus) gameStatus);
  }
}

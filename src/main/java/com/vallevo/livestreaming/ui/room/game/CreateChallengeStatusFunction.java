/*
 * Func1 bound to a CreateChallengeDialog that turns one value into another. It casts its input to
 * BcGameStatus and returns whatever the dialog's joinGame returns for it, so it can serve as a
 * mapping step in an Rx chain.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Func1;

final class CreateChallengeStatusFunction implements Func1 {
  private final CreateChallengeDialog dialog;

  private CreateChallengeStatusFunction(CreateChallengeDialog dialog) {
    this.dialog = dialog;
  }

  public static Func1 create(CreateChallengeDialog dialog) {
    return new CreateChallengeStatusFunction(dialog);
  }

  @Override
  public Object call(Object gameStatus) {
    return dialog.joinGame((BcGameStatus) gameStatus);
  }
}

/*
 * Action1 bound to a CreateChallengeDialog; it casts each emitted value to UserCoin and passes it
 * to the dialog's showCoinBalance. A value of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.user_info.types.UserCoin;

import rx.functions.Action1;

final class CreateChallengeCoinAction implements Action1 {
  private final CreateChallengeDialog dialog;

  private CreateChallengeCoinAction(CreateChallengeDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(CreateChallengeDialog dialog) {
    return new CreateChallengeCoinAction(dialog);
  }

  @Override
  public void call(Object userCoin) {
    dialog.showCoinBalance((UserCoin) userCoin);
  }
}

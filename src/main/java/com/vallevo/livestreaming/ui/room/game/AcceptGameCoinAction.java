/*
 * Action1 bound to an AcceptGameDialog; it casts each emitted value to UserCoin and passes it to
 * the dialog's showCoinBalance.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.user_info.types.UserCoin;

import rx.functions.Action1;

final class AcceptGameCoinAction implements Action1 {
  private final AcceptGameDialog dialog;

  private AcceptGameCoinAction(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptGameDialog dialog) {
    return new AcceptGameCoinAction(dialog);
  }

  @Override
  public void call(Object userCoin) {
    dialog.showCoinBalance((UserCoin) userCoin);
  }
}

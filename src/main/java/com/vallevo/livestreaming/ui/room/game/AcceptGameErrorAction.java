/*
 * Action1 bound to an AcceptGameDialog; it casts each value it receives to Throwable and reports
 * it through the dialog's onJoinError.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

final class AcceptGameErrorAction implements Action1 {
  private final AcceptGameDialog dialog;

  private AcceptGameErrorAction(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptGameDialog dialog) {
    return new AcceptGameErrorAction(dialog);
  }

  @Override
  public void call(Object throwable) {
    dialog.onJoinError((Throwable) throwable);
  }
}

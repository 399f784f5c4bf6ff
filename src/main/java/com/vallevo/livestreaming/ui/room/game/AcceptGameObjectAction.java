/*
 * Action1 bound to an AcceptGameDialog; it passes each emitted value, uncast, to the dialog's
 * onJoinSuccess.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

final class AcceptGameObjectAction implements Action1 {
  private final AcceptGameDialog dialog;

  private AcceptGameObjectAction(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptGameDialog dialog) {
    return new AcceptGameObjectAction(dialog);
  }

  @Override
  public void call(Object result) {
    dialog.onJoinSuccess(result);
  }
}

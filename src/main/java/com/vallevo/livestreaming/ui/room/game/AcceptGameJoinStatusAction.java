/*
 * Action1 bound to an AcceptGameDialog; it casts each emitted value to BcGameJoinStatus and passes
 * it to the dialog's showJoinStatus. A value of another type throws ClassCastException.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.types.BcGameJoinStatus;

import rx.functions.Action1;

final class AcceptGameJoinStatusAction implements Action1 {
  private final AcceptGameDialog dialog;

  private AcceptGameJoinStatusAction(AcceptGameDialog dialog) {
    this.dialog = dialog;
  }

  public static Action1 create(AcceptGameDialog dialog) {
    return new AcceptGameJoinStatusAction(dialog);
  }

  @Override
  public void call(Object joinStatus) {
    dialog.showJoinStatus((BcGameJoinStatus) joinStatus);
  }
}

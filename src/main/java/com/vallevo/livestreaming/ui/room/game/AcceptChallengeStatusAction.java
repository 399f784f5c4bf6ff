/*
 * Action1 that captures an AcceptChallengeDialog and a PatchGameStatus when created. On each
 * emitted value it casts the value to BcGameStatus and calls the dialog's onGameStatusUpdated with
 * the captured status and the new one.
 */
package com.vallevo.livestreaming.ui.room.game;

import com.vallevo.livestreaming.model.bc_info.PatchGameStatus;
import com.vallevo.livestreaming.model.bc_info.types.BcGameStatus;

import rx.functions.Action1;

final class AcceptChallengeStatusAction implements Action1 {
  private final AcceptChallengeDialog dialog;

  private final PatchGameStatus status;

  private AcceptChallengeStatusAction(AcceptChallengeDialog dialog, PatchGameStatus status) {
    this.dialog = dialog;
    this.status = status;
  }

  public static Action1 create(AcceptChallengeDialog dialog, PatchGameStatus status) {
    return new AcceptChallengeStatusAction(dialog, status);
  }

  @Override
  public void call(Object gameStatus) {
    // The cast throws ClassCastException if the source emits anything other than a BcGameStatus.
    dialog.onGameStatusUpdated(status, (BcGameStatus) gameStatus);
  }
}

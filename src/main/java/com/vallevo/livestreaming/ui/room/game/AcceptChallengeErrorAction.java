/*
 * A stateless singleton Action1 that casts each value it receives to Throwable and hands it to
 * AcceptChallengeDialog's static onUpdateGameError.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

final class AcceptChallengeErrorAction implements Action1 {
  private static final AcceptChallengeErrorAction INSTANCE = new AcceptChallengeErrorAction();

  private AcceptChallengeErrorAction() {
  }

  public static Action1 instance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    AcceptChallengeDialog.onUpdateGameError((Throwable) throwable);
  }
}

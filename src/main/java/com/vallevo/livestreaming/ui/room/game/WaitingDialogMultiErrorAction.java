/*
 * Stateless Action1 that casts each emitted value to Throwable and hands it to the static
 * WaitingDialogMulti.onError.
 */
package com.vallevo.livestreaming.ui.room.game;

import rx.functions.Action1;

final class WaitingDialogMultiErrorAction implements Action1 {
  /**
   * One shared instance suffices because the action holds no state.
   */
  private static final WaitingDialogMultiErrorAction INSTANCE = new WaitingDialogMultiErrorAction();

  private WaitingDialogMultiErrorAction() {
  }

  public static Action1 getInstance() {
    return INSTANCE;
  }

  @Override
  public void call(Object throwable) {
    WaitingDialogMulti.onError((Throwable) throwable);
  }
}

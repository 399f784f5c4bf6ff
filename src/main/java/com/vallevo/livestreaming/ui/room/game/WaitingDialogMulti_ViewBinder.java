/*
 * Gives ButterKnife the unbinder for a WaitingDialogMulti, built from the finder, the target
 * dialog and the source object to bind from.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitingDialogMulti_ViewBinder implements ViewBinder<WaitingDialogMulti> {
  @Override
  public Unbinder bind(Finder finder, WaitingDialogMulti target, Object source) {
    return new WaitingDialogMultiUnbinder<>(target, finder, source);
  }
}

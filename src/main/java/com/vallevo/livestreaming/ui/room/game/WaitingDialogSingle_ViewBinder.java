/*
 * Gives ButterKnife the binding for a WaitingDialogSingle, built from the finder, the target
 * dialog and the source object to bind from.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WaitingDialogSingle_ViewBinder implements ViewBinder<WaitingDialogSingle> {
  @Override
  public Unbinder bind(Finder finder, WaitingDialogSingle target, Object source) {
    return new WaitingDialogSingleBinding<>(target, finder, source);
  }
}

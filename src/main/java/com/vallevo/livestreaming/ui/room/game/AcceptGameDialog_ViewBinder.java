/*
 * Butter Knife view binder for AcceptGameDialog: bind passes the target, finder and source to
 * AcceptGameDialogBinding and returns it as the Unbinder.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcceptGameDialog_ViewBinder implements ViewBinder<AcceptGameDialog> {
  @Override
  public Unbinder bind(Finder finder, AcceptGameDialog target, Object source) {
    return new AcceptGameDialogBinding<>(target, finder, source);
  }
}

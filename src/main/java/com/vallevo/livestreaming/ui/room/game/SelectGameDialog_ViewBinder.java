/*
 * Binds SelectGameDialog's views: bind hands off to bindViews, which builds a
 * SelectGameDialogUnbinder from the target, finder and source and returns it.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SelectGameDialog_ViewBinder implements ViewBinder<SelectGameDialog> {
  @Override
  public Unbinder bind(Finder finder, SelectGameDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, SelectGameDialog target, Object source) {
    return new SelectGameDialogUnbinder<>(target, finder, source);
  }
}

/*
 * Supplies the view binder for GameWinnerDialog: bind forwards to bindViews, which returns a new
 * GameWinnerDialogUnbinder holding the target, finder and source.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class GameWinnerDialog_ViewBinder implements ViewBinder<GameWinnerDialog> {
  @Override
  public Unbinder bind(Finder finder, GameWinnerDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, GameWinnerDialog target, Object source) {
    return new GameWinnerDialogUnbinder<>(target, finder, source);
  }
}

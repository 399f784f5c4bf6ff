/*
 * Gives CreateGameDialog its view binder: both bind and bindViews end in a new
 * CreateGameDialogViewBinding for the target, finder and source, returned as the Unbinder.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateGameDialog_ViewBinder implements ViewBinder<CreateGameDialog> {
  @Override
  public Unbinder bind(Finder finder, CreateGameDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, CreateGameDialog target, Object source) {
    return new CreateGameDialogViewBinding<>(target, finder, source);
  }
}

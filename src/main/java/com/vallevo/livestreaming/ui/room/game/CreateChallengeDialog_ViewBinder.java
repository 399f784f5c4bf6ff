/*
 * Connects CreateChallengeDialog to its view binding: bind forwards to bindViews, which wraps the
 * target, finder and source in a new CreateChallengeDialogViewBinding and returns it as the
 * Unbinder.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CreateChallengeDialog_ViewBinder implements ViewBinder<CreateChallengeDialog> {
  @Override
  public Unbinder bind(Finder finder, CreateChallengeDialog target, Object source) {
    return bindViews(finder, target, source);
  }

  public Unbinder bindViews(Finder finder, CreateChallengeDialog target, Object source) {
    return new CreateChallengeDialogViewBinding<>(target, finder, source);
  }
}

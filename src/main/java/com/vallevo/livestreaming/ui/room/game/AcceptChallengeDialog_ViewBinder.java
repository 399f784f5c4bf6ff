/*
 * Butter Knife view binder for AcceptChallengeDialog: bind passes the target, finder and source to
 * AcceptChallengeDialogBinding and returns it as the Unbinder.
 */
package com.vallevo.livestreaming.ui.room.game;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class AcceptChallengeDialog_ViewBinder implements ViewBinder<AcceptChallengeDialog> {
  @Override
  public Unbinder bind(Finder finder, AcceptChallengeDialog target, Object source) {
    return new AcceptChallengeDialogBinding<>(target, finder, source);
  }
}

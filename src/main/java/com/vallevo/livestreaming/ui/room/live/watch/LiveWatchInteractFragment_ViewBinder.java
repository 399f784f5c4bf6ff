/*
 * Entry point for view binding of LiveWatchInteractFragment. bind casts the target and returns a
 * new LiveWatchInteractFragmentUnbinder, whose constructor does the lookup; callers keep it to
 * clear the view later.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveWatchInteractFragment_ViewBinder implements ViewBinder {
  @Override
  public Unbinder bind(final Finder finder, final Object target,
      Object source) {
    return bindViews(finder, (LiveWatchInteractFragment) target, source);
  }

  public Unbinder bindViews(final Finder finder, final LiveWatchInteractFragment target,
      Object source) {
    return new LiveWatchInteractFragmentUnbinder<>(target, finder, source);
  }
}

/*
 * Creates the ButterKnife unbinder for a LiveWatchFragment by passing the target, finder and
 * source to LiveWatchFragmentUnbinder.
 */
package com.vallevo.livestreaming.ui.room.live.watch;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class LiveWatchFragment_ViewBinder implements ViewBinder<LiveWatchFragment> {
  @Override
  public Unbinder bind(Finder finder, LiveWatchFragment target, Object source) {
    return new LiveWatchFragmentUnbinder<>(target, finder, source);
  }
}

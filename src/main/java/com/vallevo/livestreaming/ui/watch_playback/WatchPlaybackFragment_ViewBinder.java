package com.vallevo.livestreaming.ui.watch_playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

/**
 * Butter Knife binder for the fragment; the unbinder's constructor does the binding.
 */
public final class WatchPlaybackFragment_ViewBinder implements ViewBinder<WatchPlaybackFragment> {
  @Override
  public Unbinder bind(Finder finder, WatchPlaybackFragment target, Object source) {
    return new WatchPlaybackFragmentUnbinder<>(target, finder, source);
  }
}

/*
 * Butter Knife entry point for WatchPlaybackActivity: the unbinder's constructor does all view
 * lookups, and bind returns that unbinder for later teardown.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class WatchPlaybackActivity_ViewBinder implements ViewBinder<WatchPlaybackActivity> {
  @Override
  public Unbinder bind(Finder finder, WatchPlaybackActivity target, Object source) {
    return new WatchPlaybackActivityUnbinder<>(target, finder, source);
  }
}

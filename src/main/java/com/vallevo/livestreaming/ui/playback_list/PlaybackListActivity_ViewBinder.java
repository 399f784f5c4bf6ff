/*
 * Binds PlaybackListActivity's views by returning a PlaybackListActivity_Binding, which is also
 * their Unbinder.
 */
package com.vallevo.livestreaming.ui.playback_list;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaybackListActivity_ViewBinder implements ViewBinder<PlaybackListActivity> {
  @Override
  public Unbinder bind(Finder finder, PlaybackListActivity target, Object source) {
    return new PlaybackListActivity_Binding<>(target, finder, source);
  }
}

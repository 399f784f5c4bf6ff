/*
 * ButterKnife view binder for PlaybackPicturesFragment. bind passes the fragment, the finder and
 * the source to PlaybackPicturesFragmentUnbinder and returns that unbinder.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaybackPicturesFragment_ViewBinder implements ViewBinder<PlaybackPicturesFragment> {
  @Override
  public Unbinder bind(Finder finder, PlaybackPicturesFragment target, Object source) {
    return new PlaybackPicturesFragmentUnbinder<>(target, finder, source);
  }
}

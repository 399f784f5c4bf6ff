/*
 * ButterKnife view binder for the picture view holder. bind passes the holder, the finder and the
 * source to PictureViewHolderUnbinder and returns that unbinder.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PlaybackPicturesAdapter$PictureVH_ViewBinder implements ViewBinder<PlaybackPicturesAdapter.PictureVH> {
  @Override
  public Unbinder bind(Finder finder, PlaybackPicturesAdapter.PictureVH target, Object source) {
    return new PictureViewHolderUnbinder<>(target, finder, source);
  }
}

/*
 * Forwards page changes from a RecyclerViewPager to the pictures fragment, which updates its page
 * indicator from the old and new positions.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;

final class PicturePageChangeListener implements RecyclerViewPager.OnPageChangedListener {
  /**
   * This is a strong reference, so the fragment stays reachable for as long as the pager keeps
   * this listener.
   */
  private final PlaybackPicturesFragment fragment;

  private PicturePageChangeListener(PlaybackPicturesFragment fragment) {
    this.fragment = fragment;
  }

  public static RecyclerViewPager.OnPageChangedListener create(PlaybackPicturesFragment fragment) {
    return new PicturePageChangeListener(fragment);
  }

  @Override
  public void OnPageChanged(int oldPosition, int newPosition) {
    fragment.updateIndicator(oldPosition,newPosition);
  }
}

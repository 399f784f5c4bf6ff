/*
 * Binds the pictures pager and the page indicator of PlaybackPicturesFragment, then nulls both on
 * unbind so the fragment holds no views after teardown. Construct first, and unbind exactly once.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.lsjwzh.widget.recyclerviewpager.RecyclerViewPager;
import com.vallevo.livestreaming.R;

public class PlaybackPicturesFragmentUnbinder<T extends PlaybackPicturesFragment> implements Unbinder {
  protected T target;

  public PlaybackPicturesFragmentUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    // These are required lookups, so the layout must contain both ids with matching view types or
    // binding fails.
    target.mPicsPager = finder.findRequiredViewAsType(source, R.id.mPicsPager, "field 'mPicsPager'", RecyclerViewPager.class);
    target.mIndicator = finder.findRequiredViewAsType(source, R.id.mIndicator, "field 'mIndicator'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mPicsPager = null;
    target.mIndicator = null;

    this.target = null;
  }
}

/*
 * Adds the root layout, the pictures view and the shadow pictures view to the player activity's
 * view bindings. Clicks on the shadow view call the activity's resize. Unbind first runs the
 * parent's unbind, then clears these fields and the click listener.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.vallevo.livestreaming.R;
import com.vallevo.livestreaming.hlsplayer.HLSPlayerActivityV2_Unbinder;

public class WatchPlaybackActivityUnbinder<T extends WatchPlaybackActivity> extends HLSPlayerActivityV2_Unbinder<T> {
  /**
   * Kept so unbind can still detach the click listener after the activity's own field has been
   * nulled.
   */
  private View shadowPicturesView;

  public WatchPlaybackActivityUnbinder(T target, Finder finder, Object source) {
    super(target, finder, source);

    View view;
    target.mRootView = finder.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", FrameLayout.class);
    target.mPictures = finder.findRequiredView(source, R.id.mPictures, "field 'mPictures'");
    view = finder.findRequiredView(source, R.id.mShadowPictures, "field 'mShadowPictures' and method 'resize'");
    target.mShadowPictures = view;
    shadowPicturesView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so rapid taps do not
    // trigger several resizes.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resize();
      }
    });
  }

  @Override
  public void unbind() {
    // Read before super.unbind() so this method still holds the target after the parent runs.
    T target = this.target;
    super.unbind();
    target.mRootView = null;
    target.mPictures = null;
    target.mShadowPictures = null;

    shadowPicturesView.setOnClickListener(null);
    shadowPicturesView = null;
  }
}

/*
 * Binds four required views from a source into an HLSPlayerActivityV2's fields when constructed,
 * and unbind() nulls those fields. The stored target serves as the bound flag, so a second
 * unbind() throws.
 */
package com.vallevo.livestreaming.hlsplayer;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlaybackControlView;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.vallevo.livestreaming.R;

public class HLSPlayerActivityV2_Unbinder<T extends HLSPlayerActivityV2> implements Unbinder {
  protected T target;

  public HLSPlayerActivityV2_Unbinder(T target, Finder finder, Object source) {
    this.target = target;

    // The required-view lookups throw when an id is missing or the view has the wrong type. The
    // quoted field name is used in that error message.
    target.mSimpleExoPlayerView = finder.findRequiredViewAsType(source, R.id.mExoPlayerView, "field 'mSimpleExoPlayerView'", SimpleExoPlayerView.class);
    target.mExoContentFrame = finder.findRequiredViewAsType(source, R.id.exo_content_frame, "field 'mExoContentFrame'", AspectRatioFrameLayout.class);
    target.mExoShutter = finder.findRequiredView(source, R.id.exo_shutter, "field 'mExoShutter'");
    target.mPlayerController = finder.findRequiredViewAsType(source, R.id.mPlayerController, "field 'mPlayerController'", PlaybackControlView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Null target means unbind() already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSimpleExoPlayerView = null;
    target.mExoContentFrame = null;
    target.mExoShutter = null;
    target.mPlayerController = null;

    // Dropping the target lets the activity be collected even if this unbinder is still
    // referenced.
    this.target = null;
  }
}

/*
 * Moves the fragment's playback record in and out of a Bundle under the key mPlaybackInfo.
 * FragmentBuilder packs the record into the arguments of a new or given fragment. bind reads the
 * record back, and pack writes it into a supplied bundle.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

public final class WatchPlaybackFragmentAutoBundle {

  public static FragmentBuilder createFragmentBuilder(BcRecord mPlaybackInfo) {
    return new FragmentBuilder(mPlaybackInfo);
  }

  public static void bind(WatchPlaybackFragment target) {
    bind(target, target.getArguments());
  }

  public static void bind(WatchPlaybackFragment target, Bundle bundle) {
    // A missing key fails here, but a key present with a null value passes and leaves the field
    // null.
    if (!bundle.containsKey("mPlaybackInfo")) {
      throw new IllegalStateException("mPlaybackInfo is required, but not found in the bundle.");
    }
    target.mPlaybackInfo = bundle.getParcelable("mPlaybackInfo");
  }

  public static void pack(WatchPlaybackFragment target, Bundle bundle) {
    // pack refuses a null record, so a bundle it writes always holds a record.
    if (target.mPlaybackInfo == null) {
      throw new IllegalStateException("mPlaybackInfo must not be null.");
    }
    bundle.putParcelable("mPlaybackInfo", target.mPlaybackInfo);
  }

  public static final class FragmentBuilder {
    final Bundle bundle = new Bundle();

    public FragmentBuilder(BcRecord mPlaybackInfo) {
      bundle.putParcelable("mPlaybackInfo", mPlaybackInfo);
    }

    public WatchPlaybackFragment build() {
      WatchPlaybackFragment fragment = new WatchPlaybackFragment();
      // Every fragment this builder makes gets the same bundle object, so repeated build or into
      // calls share one arguments bundle.
      fragment.setArguments(bundle);
      return fragment;
    }

    public WatchPlaybackFragment into(WatchPlaybackFragment target) {
      target.setArguments(bundle);
      return target;
    }
  }
}

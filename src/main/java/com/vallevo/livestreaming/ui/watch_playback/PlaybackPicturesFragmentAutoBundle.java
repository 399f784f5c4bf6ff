/*
 * Moves the fragment's picture list in and out of a Bundle under the key mPictures. The builder
 * stores the list as fragment arguments, bind reads it back into the field, and pack writes the
 * field into a state bundle. bind throws IllegalStateException when the key is missing, and pack
 * throws it when the field is null.
 */
package com.vallevo.livestreaming.ui.watch_playback;

import android.os.Bundle;

import java.util.ArrayList;

public final class PlaybackPicturesFragmentAutoBundle {
  public static PlaybackPicturesFragmentBuilder createFragmentBuilder(ArrayList<String> pictures) {
    return new PlaybackPicturesFragmentBuilder(pictures);
  }

  public static void bind(PlaybackPicturesFragment target) {
    bind(target, target.getArguments());
  }

  public static void bind(PlaybackPicturesFragment target, Bundle state) {
    // Only the key's presence is checked, so a key that maps to null still binds null.
    if (!state.containsKey("mPictures")) {
      throw new IllegalStateException("mPictures is required, but not found in the bundle.");
    }
    target.mPictures = state.getStringArrayList("mPictures");
  }

  public static void pack(PlaybackPicturesFragment source, Bundle state) {
    if (source.mPictures == null) {
      throw new IllegalStateException("mPictures must not be null.");
    }
    state.putStringArrayList("mPictures", source.mPictures);
  }

  public static final class PlaybackPicturesFragmentBuilder {
    /**
     * Filled in the constructor and handed to every fragment this builder produces.
     */
    final Bundle bundle = new Bundle();

    public PlaybackPicturesFragmentBuilder(ArrayList<String> pictures) {
      bundle.putStringArrayList("mPictures", pictures);
    }

    public PlaybackPicturesFragment build() {
      PlaybackPicturesFragment fragment = new PlaybackPicturesFragment();
      fragment.setArguments(bundle);
      return fragment;
    }

    public PlaybackPicturesFragment buildInto(PlaybackPicturesFragment fragment) {
      // Uses this builder's Bundle itself rather than a copy, so every fragment built from one
      // builder shares the same arguments object.
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}

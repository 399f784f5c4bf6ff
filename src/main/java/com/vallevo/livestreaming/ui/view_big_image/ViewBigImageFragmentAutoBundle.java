/*
 * Carries the fragment's mUri in its arguments Bundle under the key "mUri". FragmentBuilder stores
 * the value and sets it as the arguments, bind reads it back, and pack writes it into a state
 * Bundle. bind throws when the key is missing, and pack throws when the field is null.
 */
package com.vallevo.livestreaming.ui.view_big_image;

import android.net.Uri;
import android.os.Bundle;

public final class ViewBigImageFragmentAutoBundle {
  public static ViewBigImageFragmentAutoBundle.FragmentBuilder createFragmentBuilder(
      Uri mUri) {
    return new FragmentBuilder(mUri);
  }

  public static void bind(ViewBigImageFragment target) {
    // Reads from getArguments. If the fragment was created without arguments, the Bundle is null
    // and the containsKey call fails.
    ViewBigImageFragmentAutoBundle.bind(target, target.getArguments());
  }

  public static void bind(ViewBigImageFragment target, Bundle state) {
    if (!state.containsKey("mUri")) {
      throw new IllegalStateException("mUri is required, but not found in the bundle.");
    }
    target.mUri = (android.net.Uri) state.getParcelable("mUri");
  }

  public static void pack(ViewBigImageFragment source, Bundle state) {
    if (source.mUri == null) {
      throw new IllegalStateException("mUri must not be null.");
    }
    state.putParcelable("mUri", source.mUri);
  }

  public static final class FragmentBuilder {
    /**
     * Every fragment built or filled from one builder receives this same Bundle instance as its
     * arguments.
     */
    final Bundle mBundle = new Bundle();

    public FragmentBuilder(Uri mUri) {
      this.mBundle.putParcelable("mUri", mUri);
    }

    public ViewBigImageFragment build() {
      ViewBigImageFragment fragment = new ViewBigImageFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    /**
     * Replaces any arguments the fragment already had with this builder's Bundle.
     */
    public ViewBigImageFragment fillFragment(ViewBigImageFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}

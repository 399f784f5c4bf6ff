/*
 * Moves TipsDialog's two int fields, the width dimension id and the tip string id, in and out of
 * Bundles under the keys "mWidth" and "mTip". Builder writes both into new fragment arguments.
 * bind copies them back into the fields and throws IllegalStateException when either key is
 * absent. pack writes the current field values into a state Bundle.
 */
package com.vallevo.livestreaming.ui.guide;

import android.os.Bundle;

public final class TipsDialogAutoBundle {
  public static Builder createFragmentBuilder(int mWidth, int mTip) {
    return new Builder(mWidth, mTip);
  }

  public static void bind(TipsDialog fragment) {
    // Reads from the fragment's arguments, so the fragment must have been given them through
    // Builder.build or Builder.into first.
    bind(fragment, fragment.getArguments());
  }

  public static void bind(TipsDialog fragment, Bundle bundle) {
    if (!bundle.containsKey("mWidth")) {
      throw new IllegalStateException("mWidth is required, but not found in the bundle.");
    }
    fragment.mWidth = bundle.getInt("mWidth");
    if (!bundle.containsKey("mTip")) {
      throw new IllegalStateException("mTip is required, but not found in the bundle.");
    }
    fragment.mTip = bundle.getInt("mTip");
  }

  public static void pack(TipsDialog fragment, Bundle state) {
    state.putInt("mWidth", fragment.mWidth);
    state.putInt("mTip", fragment.mTip);
  }

  public static final class Builder {
    final Bundle bundle = new Bundle();
    public Builder(int mWidth, int mTip) {
      bundle.putInt("mWidth", mWidth);
      bundle.putInt("mTip", mTip);
    }

    public TipsDialog build() {
      TipsDialog fragment = new TipsDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Replaces whatever arguments the given fragment had with this builder's Bundle.
     */
    public TipsDialog into(TipsDialog fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}

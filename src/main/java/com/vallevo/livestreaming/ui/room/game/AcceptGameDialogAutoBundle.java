/*
 * Stores AcceptGameDialog's single argument, the broadcast id, in a Bundle under the key "mBcId".
 * FragmentBuilder puts it into a fragment's arguments, bind reads it back into the field, and pack
 * writes the field into a state bundle.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

public final class AcceptGameDialogAutoBundle {
  public static FragmentBuilder createFragmentBuilder(long bcId) {
    return new FragmentBuilder(bcId);
  }

  public static void bind(AcceptGameDialog target) {
    AcceptGameDialogAutoBundle.bind(target, target.getArguments());
  }

  public static void bind(AcceptGameDialog target, Bundle state) {
    // A missing key throws instead of leaving mBcId at 0, which Bundle.getLong would otherwise
    // return.
    if (!state.containsKey("mBcId")) {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
    target.mBcId = state.getLong("mBcId");
  }

  public static void pack(AcceptGameDialog source, Bundle state) {
    state.putLong("mBcId", source.mBcId);
  }

  public static final class FragmentBuilder {
    final Bundle bundle;

    public FragmentBuilder(long bcId) {
      this.bundle = new Bundle();
      bundle.putLong("mBcId", bcId);
    }

    public AcceptGameDialog build() {
      AcceptGameDialog fragment = new AcceptGameDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Attaches the same bundle to an existing instance instead of creating a new fragment.
     */
    public AcceptGameDialog attachArguments(AcceptGameDialog fragment) {
      fragment.setArguments(bundle);
      return fragment;
    }
  }
}

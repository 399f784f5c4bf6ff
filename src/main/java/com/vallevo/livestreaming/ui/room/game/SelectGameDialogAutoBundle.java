/*
 * Stores SelectGameDialog's mType and mBcId in its fragment arguments under keys of the same
 * names, and reads them back. Builder writes both into a new Bundle for build or into. bind throws
 * IllegalStateException when either key is missing. pack writes both fields without checks, since
 * neither can be null.
 */
package com.vallevo.livestreaming.ui.room.game;

import android.os.Bundle;

public final class SelectGameDialogAutoBundle {

  public static Builder createFragmentBuilder(int mType, long mBcId) {
    return new Builder(mType, mBcId);
  }

  public static void bind(SelectGameDialog target) {
    bind(target, target.getArguments());
  }

  public static void bind(SelectGameDialog target, Bundle source) {
    // getInt would return 0 for a missing key, and the dialog would treat 0 as a challenge, so a
    // missing key is an error instead.
    if (!source.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    target.mType = source.getInt("mType");
    if (!source.containsKey("mBcId")) {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
    target.mBcId = source.getLong("mBcId");
  }

  public static void pack(SelectGameDialog source, Bundle target) {
    target.putInt("mType", source.mType);
    target.putLong("mBcId", source.mBcId);
  }

  public static final class Builder {
    final Bundle mArguments = new Bundle();

    public Builder(int mType, long mBcId) {
      mArguments.putInt("mType", mType);
      mArguments.putLong("mBcId", mBcId);
    }

    public SelectGameDialog build() {
      SelectGameDialog fragment = new SelectGameDialog();
      fragment.setArguments(mArguments);
      return fragment;
    }

    public SelectGameDialog into(SelectGameDialog fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}

/*
 * Moves TextInputDialogFragment's three argument fields into and out of a Bundle, using keys equal
 * to the field names. The Builder fills a Bundle and sets it as a fragment's arguments, bind
 * copies the values back into the fields, and pack writes the current fields out, so all three
 * must keep the same keys.
 */
package com.vallevo.livestreaming.ui.room.chat;

import android.os.Bundle;

public final class TextInputDialogFragmentAutoBundle {
  public static TextInputDialogFragmentAutoBundle.Builder createFragmentBuilder(String mName,
      long mRoomId, long mBcId) {
    return new TextInputDialogFragmentAutoBundle.Builder(mName, mRoomId, mBcId);
  }

  public static void bind(TextInputDialogFragment target) {
    // A fragment without arguments yields a null Bundle, and the containsKey call then throws
    // NullPointerException.
    bind(target, target.getArguments());
  }

  /**
   * Each key must be present or IllegalStateException is thrown; checks run in order, so fields
   * read before a missing key are already set. A present mName key that holds null is accepted.
   */
  public static void bind(TextInputDialogFragment target, Bundle bundle) {
    if (bundle.containsKey("mName")) {
      target.mName = bundle.getString("mName");
    } else {
      throw new IllegalStateException("mName is required, but not found in the bundle.");
    }
    if (bundle.containsKey("mRoomId")) {
      target.mRoomId = bundle.getLong("mRoomId");
    } else {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    if (bundle.containsKey("mBcId")) {
      target.mBcId = bundle.getLong("mBcId");
    } else {
      throw new IllegalStateException("mBcId is required, but not found in the bundle.");
    }
  }

  public static void pack(TextInputDialogFragment source, Bundle bundle) {
    if (source.mName == null) {
      throw new IllegalStateException("mName must not be null.");
    }
    bundle.putString("mName", source.mName);
    bundle.putLong("mRoomId", source.mRoomId);
    bundle.putLong("mBcId", source.mBcId);
  }

  public static final class Builder {
    final Bundle args;

    public Builder(String mName, long mRoomId, long mBcId) {
      this.args = new Bundle();
      args.putString("mName", mName);
      args.putLong("mRoomId", mRoomId);
      args.putLong("mBcId", mBcId);
    }

    public TextInputDialogFragment build() {
      TextInputDialogFragment fragment = new TextInputDialogFragment();
      fragment.setArguments(args);
      return fragment;
    }

    public TextInputDialogFragment buildInto(TextInputDialogFragment target) {
      target.setArguments(args);
      return target;
    }
  }
}

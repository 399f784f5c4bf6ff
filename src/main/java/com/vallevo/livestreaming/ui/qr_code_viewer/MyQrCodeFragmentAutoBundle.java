package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.os.Bundle;

/**
 * Argument helper for MyQrCodeFragment; the uid is stored under the key "mUid".
 */
public final class MyQrCodeFragmentAutoBundle {

  /**
   * Creates a builder for a new {@link MyQrCodeFragment} fragment w/ arguments.
   */
  public static Builder createFragmentBuilder(long uid) {
    return new Builder(uid);
  }

  /**
   * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
   * IllegalStateException} if a required field is missing.
   */
  public static void bind(MyQrCodeFragment target) {
    bind(target, target.getArguments());
  }

  /**
   * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
   * IllegalStateException} if a required field is missing.
   */
  public static void bind(MyQrCodeFragment target, Bundle state) {
    // Because mUid is a primitive long, only the absence of the key can be detected, not an unset
    // value.
    if (!state.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    target.mUid = state.getLong("mUid");
  }

  /**
   * Packs all arguments using the {@link AutoBundleField} annotation.
   */
  public static void pack(MyQrCodeFragment source, Bundle outState) {
    // There is no null check: a long always has a value, so 0 is packed if never set.
    outState.putLong("mUid", source.mUid);
  }

  public static final class Builder {
    final Bundle mBundle = new Bundle();

    /**
     * Creates a builder for a new {@link MyQrCodeFragment} fragment w/ arguments.
     */
    public Builder(long uid) {
      mBundle.putLong("mUid", uid);
    }

    /**
     * Binds the arguments to a new {@link MyQrCodeFragment}.
     */
    public MyQrCodeFragment build() {
      MyQrCodeFragment fragment = new MyQrCodeFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    /**
     * Binds the arguments to an existing {@link MyQrCodeFragment} fragment.
     */
    public MyQrCodeFragment buildInto(MyQrCodeFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}

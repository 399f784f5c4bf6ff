/*
 * Moves BottomShareDialog's annotated fields to and from a Bundle under keys equal to the field
 * names. FragmentBuilder collects the four required values in its constructor and the optional
 * ones through chained setters, then sets the bundle as the new dialog's arguments. bind() later
 * reads those arguments back into the fields, throwing when a required key is missing, and pack()
 * writes the fields out, throwing when a required string is null.
 */
package com.vallevo.livestreaming.ui.share_url;

import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

public final class BottomShareDialogAutoBundle {
  public static FragmentBuilder createFragmentBuilder(int type, String shareTargetUrl,
      String shareTitle, String thumbUrl) {
    return new FragmentBuilder(type, shareTargetUrl, shareTitle, thumbUrl);
  }

  /**
   * Reads from getArguments(), so it needs the dialog to have been built through FragmentBuilder
   * or given arguments another way; a null bundle fails at the first containsKey.
   */
  public static void bind(BottomShareDialog target) {
    Bundle args = target.getArguments();
    bind(target, args);
  }

  public static void bind(BottomShareDialog target, Bundle source) {
    // Only key presence is checked: a key stored with a null value passes and leaves a null field,
    // because the builder constructor stores its strings without checks.
    if (!source.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    target.mType = source.getInt("mType");
    if (!source.containsKey("mShareTargetUrl")) {
      throw new IllegalStateException("mShareTargetUrl is required, but not found in the bundle.");
    }
    target.mShareTargetUrl = source.getString("mShareTargetUrl");
    if (!source.containsKey("mShareTitle")) {
      throw new IllegalStateException("mShareTitle is required, but not found in the bundle.");
    }
    target.mShareTitle = source.getString("mShareTitle");
    if (!source.containsKey("mThumbUrl")) {
      throw new IllegalStateException("mThumbUrl is required, but not found in the bundle.");
    }
    target.mThumbUrl = source.getString("mThumbUrl");
    // Optional keys are copied only when present, so a missing key leaves the field at its
    // default: null for objects, false for mShareToYolo.
    if (source.containsKey("mPosterPath")) {
      target.mPosterPath = source.getString("mPosterPath");
    }
    if (source.containsKey("mShareToYolo")) {
      target.mShareToYolo = source.getBoolean("mShareToYolo");
    }
    if (source.containsKey("mBcRecord")) {
      target.mBcRecord = source.getParcelable("mBcRecord");
    }
  }

  public static void pack(BottomShareDialog source, Bundle target) {
    // Required strings are checked for null here, unlike bind, which checks only that the key
    // exists.
    target.putInt("mType", source.mType);
    if (source.mShareTargetUrl == null) {
      throw new IllegalStateException("mShareTargetUrl must not be null.");
    }
    target.putString("mShareTargetUrl", source.mShareTargetUrl);
    if (source.mShareTitle == null) {
      throw new IllegalStateException("mShareTitle must not be null.");
    }
    target.putString("mShareTitle", source.mShareTitle);
    if (source.mThumbUrl == null) {
      throw new IllegalStateException("mThumbUrl must not be null.");
    }
    target.putString("mThumbUrl", source.mThumbUrl);
    if (source.mPosterPath != null) {
      target.putString("mPosterPath", source.mPosterPath);
    }
    // Always written, so after pack the flag is present even when false, while the optional object
    // fields are skipped when null.
    target.putBoolean("mShareToYolo", source.mShareToYolo);
    if (source.mBcRecord != null) {
      target.putParcelable("mBcRecord", source.mBcRecord);
    }
  }

  public static final class FragmentBuilder {
    /**
     * Built into the dialog by reference: the same Bundle instance becomes the fragment's
     * arguments, so a builder should build one dialog.
     */
    final Bundle bundle = new Bundle();

    public FragmentBuilder(int type, String shareTargetUrl, String shareTitle, String thumbUrl) {
      bundle.putInt("mType", type);
      bundle.putString("mShareTargetUrl", shareTargetUrl);
      bundle.putString("mShareTitle", shareTitle);
      bundle.putString("mThumbUrl", thumbUrl);
    }

    public FragmentBuilder posterPath(String posterPath) {
      // Null values are skipped so the key stays absent and bind leaves mPosterPath null.
      if (posterPath != null) {
        bundle.putString("mPosterPath", posterPath);
      }
      return this;
    }

    public FragmentBuilder shareToYolo(boolean shareToYolo) {
      bundle.putBoolean("mShareToYolo", shareToYolo);
      return this;
    }

    public FragmentBuilder bcRecord(BcRecord bcRecord) {
      if (bcRecord != null) {
        bundle.putParcelable("mBcRecord", bcRecord);
      }
      return this;
    }

    public BottomShareDialog build() {
      BottomShareDialog fragment = new BottomShareDialog();
      fragment.setArguments(bundle);
      return fragment;
    }

    /**
     * Sets the collected arguments on an existing dialog instead of creating a new one.
     */
    public BottomShareDialog build(BottomShareDialog target) {
      target.setArguments(bundle);
      return target;
    }
  }
}

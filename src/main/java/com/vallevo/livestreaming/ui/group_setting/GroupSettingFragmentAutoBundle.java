/*
 * Moves GroupSettingFragment's two fields through a Bundle. The builder stores them as fragment
 * arguments, bind copies them back into the fragment, and pack writes them into a state bundle.
 * bind requires both keys and throws IllegalStateException if either is absent.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

import com.vallevo.livestreaming.model.group_info.Group;

public final class GroupSettingFragmentAutoBundle {
  public static GroupSettingFragmentBuilder createFragmentBuilder(@NonNull Group mGroup, boolean mCouldStartLive) {
    return new GroupSettingFragmentBuilder(mGroup, mCouldStartLive);
  }

  public static void bind(@NonNull GroupSettingFragment target) {
    // Reads the fragment's arguments, so a fragment given no arguments fails in the two-argument
    // bind.
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull GroupSettingFragment target, @NonNull Bundle state) {
    // The key strings here must match those written by the builder and by pack.
    if (!state.containsKey("mGroup")) {
      throw new IllegalStateException("mGroup is required, but not found in the " + "bundle.");
    }
    target.mGroup = (Group) state.getParcelable("mGroup");

    if (!state.containsKey("mCouldStartLive")) {
      throw new IllegalStateException("mCouldStartLive is required, but not found " + "in the bundle.");
    }
    target.mCouldStartLive = (boolean) state.getBoolean("mCouldStartLive");
  }

  public static void pack(@NonNull GroupSettingFragment source, @NonNull Bundle state) {
    // Only mGroup is checked for null, since the boolean always has a value.
    if (source.mGroup == null) {
      throw new IllegalStateException("mGroup must not be null.");
    }
    state.putParcelable("mGroup", source.mGroup);
    state.putBoolean("mCouldStartLive", source.mCouldStartLive);
  }

  public static final class GroupSettingFragmentBuilder {
    final Bundle mArguments = new Bundle();

    public GroupSettingFragmentBuilder(@NonNull Group mGroup, boolean mCouldStartLive) {
      mArguments.putParcelable("mGroup", mGroup);
      mArguments.putBoolean("mCouldStartLive", mCouldStartLive);
    }

    @NonNull
    public GroupSettingFragment build() {
      GroupSettingFragment fragment = new GroupSettingFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Puts the same arguments on a fragment the caller already created, instead of a new one.
     */
    public GroupSettingFragment buildInto(@NonNull GroupSettingFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}

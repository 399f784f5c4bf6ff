/*
 * Carries ManageGroupFragment's group id through a Bundle. The builder stores it as arguments,
 * bind copies it into mGroupId, and pack writes it into a state bundle.
 */
package com.vallevo.livestreaming.ui.group_setting;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class ManageGroupFragmentAutoBundle {
  public static ManageGroupFragmentBuilder createFragmentBuilder(long mGroupId) {
    return new ManageGroupFragmentBuilder(mGroupId);
  }

  public static void bind(@NonNull ManageGroupFragment target) {
    // Fragments created without the builder have no arguments, so this path fails.
    bind(target, target.getArguments());
  }

  public static void bind(@NonNull ManageGroupFragment target, @NonNull Bundle state) {
    if (!state.containsKey("mGroupId")) {
      // A missing key throws, because a long has no null to signal absence.
      throw new IllegalStateException("mGroupId is required, but not found in the " + "bundle.");
    }
    target.mGroupId = (long) state.getLong("mGroupId");
  }

  public static void pack(@NonNull ManageGroupFragment source, @NonNull Bundle state) {
    // Not checked before writing, unlike the Parcelable in GroupSettingFragmentAutoBundle.pack,
    // since a long always has a value.
    state.putLong("mGroupId", source.mGroupId);
  }

  public static final class ManageGroupFragmentBuilder {
    final Bundle mArguments = new Bundle();

    public ManageGroupFragmentBuilder(long mGroupId) {
      mArguments.putLong("mGroupId", mGroupId);
    }

    @NonNull
    public ManageGroupFragment build() {
      ManageGroupFragment fragment = new ManageGroupFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    public ManageGroupFragment buildInto(@NonNull ManageGroupFragment fragment) {
      fragment.setArguments(mArguments);
      return fragment;
    }
  }
}

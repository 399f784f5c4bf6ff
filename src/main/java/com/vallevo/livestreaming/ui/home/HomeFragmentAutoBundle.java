/*
 * Moves HomeFragment's two argument fields between the fragment and a Bundle. The builder packs a
 * new Bundle and sets it as the fragment's arguments, bind reads the arguments back into the
 * fields, and pack writes the fields into a given Bundle. bind requires both keys, so the Bundle
 * must come from the builder or from pack before bind runs.
 */
package com.vallevo.livestreaming.ui.home;

import android.os.Bundle;

@SuppressWarnings("all")
public final class HomeFragmentAutoBundle {
  public static HomeFragmentAutoBundle.FragmentBuilder createFragmentBuilder(
      int initPosition, String pendingCheckInvitationCode) {
    return new FragmentBuilder(initPosition, pendingCheckInvitationCode);
  }

  public static void bind(HomeFragment target) {
    bind(target, target.getArguments());
  }

  public static void bind(HomeFragment target, Bundle bundle) {
    Bundle arguments = bundle;
    // A missing key throws instead of falling back to a default; a key that is present but holds
    // null still passes and sets the field to null.
    if (!arguments.containsKey("mInitPosition")) {
      throw new IllegalStateException("mInitPosition is required, but not found in the bundle.");
    }
    target.mInitPosition = (arguments.getInt("mInitPosition"));
    if (!arguments.containsKey("mPendingCheckInvitationCode")) {
      throw new IllegalStateException("mPendingCheckInvitationCode is required, but not found in the bundle.");
    }
    target.mPendingCheckInvitationCode = (arguments.getString("mPendingCheckInvitationCode"));
  }

  public static void pack(HomeFragment source, Bundle bundle) {
    Bundle arguments = bundle;
    arguments.putInt("mInitPosition", source.mInitPosition);
    // pack rejects a null code, while the builder stores the value exactly as given.
    if (source.mPendingCheckInvitationCode == null) {
      throw new IllegalStateException("mPendingCheckInvitationCode must not be null.");
    }
    arguments.putString("mPendingCheckInvitationCode", source.mPendingCheckInvitationCode);
  }

  public static final class FragmentBuilder {
    final Bundle args;

    public FragmentBuilder(int initPosition, String pendingCheckInvitationCode) {
      args = new Bundle();
      args.putInt("mInitPosition", initPosition);
      args.putString("mPendingCheckInvitationCode", pendingCheckInvitationCode);
    }

    public HomeFragment build() {
      HomeFragment fragment = new HomeFragment();
      fragment.setArguments(args);
      return fragment;
    }

    /**
     * Reuses an existing fragment instance by replacing its arguments with this builder's Bundle.
     */
    public HomeFragment inject(HomeFragment target) {
      target.setArguments(args);
      return target;
    }

  }
}

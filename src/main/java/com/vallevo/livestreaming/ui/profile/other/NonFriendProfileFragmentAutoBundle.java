/*
 * Packs and restores the required mUser argument of NonFriendProfileFragment under the "mUser"
 * key. FragmentBuilder writes the user into a new Bundle, which build sets on a new fragment and
 * attach sets on an existing one. bind reads the user back from the arguments or from a given
 * Bundle, and pack writes it out.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.os.Bundle;

import com.vallevo.livestreaming.model.user_info.types.NonFriend;

public final class NonFriendProfileFragmentAutoBundle {

  public static NonFriendProfileFragmentAutoBundle.FragmentBuilder createFragmentBuilder(
      NonFriend mUser) {
    return new NonFriendProfileFragmentAutoBundle.FragmentBuilder(mUser);
  }

  public static void bind(NonFriendProfileFragment target) {
    bind(target, target.getArguments());
  }

  public static void bind(NonFriendProfileFragment target, Bundle state) {
    // A missing key throws, so a fragment built without the builder fails at bind; a present key
    // that holds null is still accepted.
    if (!state.containsKey("mUser")) {
      throw new IllegalStateException("mUser is required, but not found in the bundle.");
    }
    target.mUser = state.getParcelable("mUser");
  }

  public static void pack(NonFriendProfileFragment src, Bundle dst) {
    // pack throws on a null user instead of writing an empty entry.
    if (src.mUser == null) {
      throw new IllegalStateException("mUser must not be null.");
    }
    dst.putParcelable("mUser", src.mUser);
  }

  public static final class FragmentBuilder {
    final Bundle args = new Bundle();

    public FragmentBuilder(NonFriend mUser) {
      args.putParcelable("mUser", mUser);
    }

    public NonFriendProfileFragment build() {
      NonFriendProfileFragment instance = new NonFriendProfileFragment();
      instance.setArguments(args);
      return instance;
    }

    public NonFriendProfileFragment attach(NonFriendProfileFragment old) {
      old.setArguments(args);
      return old;
    }
  }
}

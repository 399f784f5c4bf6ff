/*
 * Stores the one required friendUid argument for FriendSettingFragment in a Bundle and reads it
 * back into the fragment's userId field. userId keeps its default until injectArguments runs on
 * the fragment.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FriendSettingFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  /**
   * putLong unboxes mFriendUid, so a null Long throws NullPointerException while the builder is
   * being constructed.
   */
  public FriendSettingFragmentBuilder(@NonNull final Long mFriendUid) {
    mArguments.putLong("friendUid", mFriendUid);
  }

  @NonNull
  public static FriendSettingFragment newInstance(@NonNull final Long mFriendUid) {
    return new FriendSettingFragmentBuilder(mFriendUid).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks friendUid. For
   * example, a fragment made with plain new FriendSettingFragment() fails here.
   */
  public static final void injectArguments(@NonNull final FriendSettingFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          );
    }
    if (!args.containsKey("friendUid")) {
      throw new IllegalStateException("required argument friendUid is not set");
    }
    fragment.userId = args.getLong("friendUid");
  }

  @NonNull
  public FriendSettingFragment build() {
    FriendSettingFragment fragment = new FriendSettingFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends FriendSettingFragment> F buildInto(@NonNull final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

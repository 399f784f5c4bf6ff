/*
 * Packs the two required FriendProfileFragment arguments into a Bundle and later copies them back
 * into the fragment's fields. A caller gets a fragment from newInstance, build or buildInto, and
 * the Bundle becomes its arguments. showActionButtons and userId keep their defaults until
 * injectArguments is called on that fragment.
 */
package com.vallevo.livestreaming.ui.profile.other;

import android.os.Bundle;
import android.support.annotation.NonNull;

public final class FriendProfileFragmentBuilder {

  private final Bundle mArguments = new Bundle();

  public FriendProfileFragmentBuilder(final boolean mCouldStartLive,
      @NonNull final Long mFriendUid) {
    mArguments.putBoolean("couldStartLive", mCouldStartLive);
    mArguments.putLong("friendUid", mFriendUid);
  }

  @NonNull
  public static FriendProfileFragment newInstance(final boolean mCouldStartLive,
      @NonNull final Long mFriendUid) {
    return new FriendProfileFragmentBuilder(mCouldStartLive, mFriendUid).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks either key.
   * couldStartLive is checked and written first, so a Bundle missing only friendUid has already
   * set showActionButtons when the exception is thrown.
   */
  public static final void injectArguments(@NonNull final FriendProfileFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? "
          );
    }
    if (!args.containsKey("couldStartLive")) {
      throw new IllegalStateException("required argument couldStartLive is not set");
    }
    fragment.showActionButtons = args.getBoolean("couldStartLive");
    if (!args.containsKey("friendUid")) {
      throw new IllegalStateException("required argument friendUid is not set");
    }
    fragment.userId = args.getLong("friendUid");
  }

  @NonNull
  public FriendProfileFragment build() {
    FriendProfileFragment fragment = new FriendProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends FriendProfileFragment> F buildInto(@NonNull final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}

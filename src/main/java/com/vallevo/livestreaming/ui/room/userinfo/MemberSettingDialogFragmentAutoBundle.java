/*
 * Argument helper for the member setting dialog: room id and user id are required longs, while
 * bcid and group id are optional boxed Longs stored as Serializable. The builder fills a Bundle
 * and attaches it with setArguments, bind copies it back into the fragment's fields, and pack
 * writes the fields out again. Optional values are skipped everywhere when null, so "absent"
 * survives each round trip.
 */
package com.vallevo.livestreaming.ui.room.userinfo;

import android.os.Bundle;

public final class MemberSettingDialogFragmentAutoBundle {
  public static MemberSettingDialogFragmentBuilder createFragmentBuilder(long roomId, long uid) {
    return new MemberSettingDialogFragmentBuilder(roomId, uid);
  }

  public static void bind(MemberSettingDialogFragment fragment) {
    bind(fragment, fragment.getArguments());
  }

  /**
   * Only the two required keys throw when missing. An absent optional key leaves the fragment
   * field untouched rather than resetting it to null.
   */
  public static void bind(MemberSettingDialogFragment fragment, Bundle bundle) {
    if (!bundle.containsKey("mRoomId")) {
      throw new IllegalStateException("mRoomId is required, but not found in the bundle.");
    }
    fragment.mRoomId = bundle.getLong("mRoomId");
    if (!bundle.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    fragment.mUid = bundle.getLong("mUid");
    if (bundle.containsKey("mBcid")) {
      // The value comes back as Serializable and is cast to Long, which matches how withBcid and
      // pack store it.
      fragment.mBcid = (Long) bundle.getSerializable("mBcid");
    }
    if (bundle.containsKey("mGroupId")) {
      fragment.mGroupId = (Long) bundle.getSerializable("mGroupId");
    }
  }

  /**
   * Null optional fields produce no key at all, so a later bind leaves them null again; e.g. with
   * mGroupId null the dialog shows the mute text.
   */
  public static void pack(MemberSettingDialogFragment fragment, Bundle bundle) {
    bundle.putLong("mRoomId", fragment.mRoomId);
    bundle.putLong("mUid", fragment.mUid);
    if (fragment.mBcid != null) {
      bundle.putSerializable("mBcid", fragment.mBcid);
    }
    if (fragment.mGroupId != null) {
      bundle.putSerializable("mGroupId", fragment.mGroupId);
    }
  }

  public static final class MemberSettingDialogFragmentBuilder {
    final Bundle mBundle = new Bundle();

    /**
     * The two required values go in at construction, so any Bundle from this builder passes bind's
     * required checks.
     */
    public MemberSettingDialogFragmentBuilder(long roomId, long uid) {
      mBundle.putLong("mRoomId", roomId);
      mBundle.putLong("mUid", uid);
    }

    /**
     * Passing null adds nothing, so the field ends up null after bind; the builder is returned for
     * chaining.
     */
    public MemberSettingDialogFragmentBuilder withBcid(Long bcid) {
      if (bcid != null) {
        mBundle.putSerializable("mBcid", bcid);
      }
      return this;
    }

    public MemberSettingDialogFragmentBuilder withGroupId(Long groupId) {
      if (groupId != null) {
        mBundle.putSerializable("mGroupId", groupId);
      }
      return this;
    }

    public MemberSettingDialogFragment build() {
      MemberSettingDialogFragment fragment = new MemberSettingDialogFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    public MemberSettingDialogFragment buildInto(MemberSettingDialogFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}

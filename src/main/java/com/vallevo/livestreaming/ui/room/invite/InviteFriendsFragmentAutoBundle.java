/*
 * Generated-style argument helper for the invite-friends fragment that moves four required values
 * (type, group id, IM group id, group name) between a fragment's fields and its argument Bundle
 * under keys named after the fields. The nested builder fills a Bundle and attaches it with
 * setArguments, bind later reads that Bundle back into the fields, and pack writes the fields into
 * a Bundle. The key strings in all three places must match.
 */
package com.vallevo.livestreaming.ui.room.invite;

import android.os.Bundle;

public final class InviteFriendsFragmentAutoBundle {
  public static InviteFriendsFragmentBuilder createFragmentBuilder(int type, long groupId, String imGroupId, String groupName) {
    return new InviteFriendsFragmentBuilder(type, groupId, imGroupId, groupName);
  }

  public static void bind(InviteFriendsFragment fragment) {
    bind(fragment, fragment.getArguments());
  }

  /**
   * Each key is checked before it is read, so a Bundle missing any of the four keys fails fast
   * with IllegalStateException instead of leaving a field at its default. A key stored with a null
   * String still passes containsKey, so a null name arrives in the field.
   */
  public static void bind(InviteFriendsFragment fragment, Bundle bundle) {
    if (!bundle.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    fragment.mType = bundle.getInt("mType");
    if (!bundle.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    fragment.mGroupId = bundle.getLong("mGroupId");
    if (!bundle.containsKey("mImGroupId")) {
      throw new IllegalStateException("mImGroupId is required, but not found in the bundle.");
    }
    fragment.mImGroupId = bundle.getString("mImGroupId");
    if (!bundle.containsKey("mGroupName")) {
      throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
    }
    fragment.mGroupName = bundle.getString("mGroupName");
  }

  /**
   * Unlike bind, pack rejects null strings, so a fragment bound from a builder given null
   * imGroupId or groupName throws here.
   */
  public static void pack(InviteFriendsFragment fragment, Bundle bundle) {
    bundle.putInt("mType", fragment.mType);
    bundle.putLong("mGroupId", fragment.mGroupId);
    if (fragment.mImGroupId == null) {
      throw new IllegalStateException("mImGroupId must not be null.");
    }
    bundle.putString("mImGroupId", fragment.mImGroupId);
    if (fragment.mGroupName == null) {
      throw new IllegalStateException("mGroupName must not be null.");
    }
    bundle.putString("mGroupName", fragment.mGroupName);
  }

  public static final class InviteFriendsFragmentBuilder {
    final Bundle mBundle = new Bundle();

    /**
     * No null checks are made here; all four keys are always present in the Bundle this builder
     * produces, which satisfies bind's presence checks.
     */
    public InviteFriendsFragmentBuilder(int type, long groupId, String imGroupId, String groupName) {
      mBundle.putInt("mType", type);
      mBundle.putLong("mGroupId", groupId);
      mBundle.putString("mImGroupId", imGroupId);
      mBundle.putString("mGroupName", groupName);
    }

    public InviteFriendsFragment build() {
      InviteFriendsFragment fragment = new InviteFriendsFragment();
      fragment.setArguments(mBundle);
      return fragment;
    }

    /**
     * Attaches the same Bundle instance to a fragment the caller already created, instead of
     * creating a new one.
     */
    public InviteFriendsFragment buildInto(InviteFriendsFragment fragment) {
      fragment.setArguments(mBundle);
      return fragment;
    }
  }
}

/*
 * Moves the fragment's five arguments (type, group id, IM group id, group name, member count)
 * between a Bundle and the fragment's fields, with the field names as keys. FragmentBuilder writes
 * them as fragment arguments, bind reads them back and throws on any missing key, and pack writes
 * the current field values for saved state.
 */
package com.vallevo.livestreaming.ui.group_member_manage;

import android.os.Bundle;

/**
 * Saves the arguments of a {@link GroupMemberManageFragment} into a {@link Bundle} and restores
 * them from it, and builds the fragment with its arguments.
 *
 * <pre>
 *
 *      protected void onSaveInstanceState(Bundle outState) {
 *          super.onSaveInstanceState(outState);
 *          GroupMemberManageFragmentAutoBundle.pack(this, outState);
 *      }
 *
 *      protected void onCreate(Bundle savedInstanceState) {
 *          super.onCreate(savedInstanceState);
 *          GroupMemberManageFragmentAutoBundle.bind(this, savedInstanceState);
 *      }
 *
 * </pre>
 */

public final class GroupMemberManageFragmentAutoBundle {

  public static GroupMemberManageFragmentAutoBundle.FragmentBuilder createFragmentBuilder(int type, long groupId, String imGroupId, String groupName, int groupMemberCount) {
    return new GroupMemberManageFragmentAutoBundle.FragmentBuilder(type, groupId, imGroupId, groupName, groupMemberCount);
  }

  public static void bind(GroupMemberManageFragment target) {
    // Reads the fragment's arguments, so FragmentBuilder or setArguments must have run first; with
    // no arguments, data is null and the containsKey call throws a NullPointerException.
    Bundle data = target.getArguments();
    GroupMemberManageFragmentAutoBundle.bind(target, data);
  }

  public static void bind(GroupMemberManageFragment target, Bundle data) {
    // Each key is checked before reading because getInt and getLong return 0 for a missing key; a
    // string key that is present but holds null still passes.
    if (!data.containsKey("mType")) {
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    }
    target.mType = data.getInt("mType");
    if (!data.containsKey("mGroupId")) {
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    }
    target.mGroupId = data.getLong("mGroupId");
    if (!data.containsKey("mImGroupId")) {
      throw new IllegalStateException("mImGroupId is required, but not found in the bundle.");
    }
    target.mImGroupId = data.getString("mImGroupId");
    if (!data.containsKey("mGroupName")) {
      throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
    }
    target.mGroupName = data.getString("mGroupName");
    if (!data.containsKey("mGroupMemberCount")) {
      throw new IllegalStateException("mGroupMemberCount is required, but not found in the bundle.");
    }
    target.mGroupMemberCount = data.getInt("mGroupMemberCount");
  }

  public static void pack(GroupMemberManageFragment source, Bundle data) {
    data.putInt("mType", source.mType);
    data.putLong("mGroupId", source.mGroupId);
    // The two strings must be non-null here, although FragmentBuilder stores null without
    // complaint, so a fragment built with a null name or IM id fails at save time.
    if (source.mImGroupId == null) {
      throw new IllegalStateException("mImGroupId must not be null.");
    }
    data.putString("mImGroupId", source.mImGroupId);
    if (source.mGroupName == null) {
      throw new IllegalStateException("mGroupName must not be null.");
    }
    data.putString("mGroupName", source.mGroupName);
    data.putInt("mGroupMemberCount", source.mGroupMemberCount);
  }

  public static final class FragmentBuilder {

    /**
     * build and buildInto both hand over this same Bundle object, so every fragment made by one
     * builder shares it.
     */
    final Bundle mArguments = new Bundle();

    public FragmentBuilder(int type, long groupId, String imGroupId, String groupName, int groupMemberCount) {
      mArguments.putInt("mType", type);
      mArguments.putLong("mGroupId", groupId);
      mArguments.putString("mImGroupId", imGroupId);
      mArguments.putString("mGroupName", groupName);
      mArguments.putInt("mGroupMemberCount", groupMemberCount);
    }

    public GroupMemberManageFragment build() {
      GroupMemberManageFragment fragment = new GroupMemberManageFragment();
      fragment.setArguments(mArguments);
      return fragment;
    }

    /**
     * Sets the arguments on an existing fragment instead of creating one, and returns that
     * fragment for chaining.
     */
    public GroupMemberManageFragment buildInto(GroupMemberManageFragment target) {
      target.setArguments(mArguments);
      return target;
    }
  }
}

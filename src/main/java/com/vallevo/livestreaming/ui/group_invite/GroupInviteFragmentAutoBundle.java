/*
 * Moves the fragment's invitation info and invitation code between its arguments Bundle and its
 * fields, under the keys "mGroupInvitationInfo" and "mInvitationCode". FragmentBuilder packs both
 * into the arguments when the activity creates the fragment. bind reads them back into the fields
 * that bindViews relies on.
 */
package com.vallevo.livestreaming.ui.group_invite;

import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

/**
 *
 * Auto Bundler
 *
 */
public final class GroupInviteFragmentAutoBundle {
  public static FragmentBuilder createFragmentBuilder(GroupInvitationInfo invitationInfo, String invitationCode) {
    return new FragmentBuilder(invitationInfo, invitationCode);
  }

  public static void bind(GroupInviteFragment fragment) {
    // Reads the fragment's own arguments, so the fragment must already have been given them, as
    // FragmentBuilder does.
    bind(fragment, fragment.getArguments());
  }

  /**
   * Requires both keys but accepts null values under them. It throws on the first missing key, so
   * a missing code still leaves the info set.
   */
  public static void bind(GroupInviteFragment fragment, Bundle bundle) {
    if(!bundle.containsKey("mGroupInvitationInfo")) {
      throw new IllegalStateException("mGroupInvitationInfo is required, but not found in the bundle.");
    } else {
      fragment.mGroupInvitationInfo = (GroupInvitationInfo)bundle.getParcelable("mGroupInvitationInfo");
      if(!bundle.containsKey("mInvitationCode")) {
        throw new IllegalStateException("mInvitationCode is required, but not found in the bundle.");
      } else {
        fragment.mInvitationCode = bundle.getString("mInvitationCode");
      }
    }
  }

  /**
   * Throws on a null field, but a null code fails only after the info has already been written.
   */
  public static void pack(GroupInviteFragment fragment, Bundle bundle) {
    if(fragment.mGroupInvitationInfo == null) {
      throw new IllegalStateException("mGroupInvitationInfo must not be null.");
    } else {
      bundle.putParcelable("mGroupInvitationInfo", fragment.mGroupInvitationInfo);
      if(fragment.mInvitationCode == null) {
        throw new IllegalStateException("mInvitationCode must not be null.");
      } else {
        bundle.putString("mInvitationCode", fragment.mInvitationCode);
      }
    }
  }

  public static final class FragmentBuilder {
    final Bundle extras = new Bundle();

    public FragmentBuilder(GroupInvitationInfo invitationInfo, String invitationCode) {
      extras.putParcelable("mGroupInvitationInfo", invitationInfo);
      extras.putString("mInvitationCode", invitationCode);
    }

    /**
     * Attaches the arguments to an existing fragment, whereas build creates a new fragment on each
     * call.
     */
    public GroupInviteFragment fillArguments(GroupInviteFragment fragment) {
      fragment.setArguments(this.extras);
      return fragment;
    }

    public GroupInviteFragment build() {
      GroupInviteFragment fragment = new GroupInviteFragment();
      fragment.setArguments(this.extras);
      return fragment;
    }
  }
}

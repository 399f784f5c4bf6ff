/*
 * Same argument scheme as the activity's bundle helper, but for the fragment. FragmentBuilder puts
 * the invitation info and code into an arguments Bundle under keys named after the fields, bind
 * copies them into the fragment, and pack writes them to a state Bundle.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

public final class PaidGroupInvitationFragmentAutoBundle {
  public static PaidGroupInvitationFragmentAutoBundle.FragmentBuilder createFragmentBuilder(GroupInvitationInfo mGroupInvitationInfo, String mInvitationCode) {
    return new PaidGroupInvitationFragmentAutoBundle.FragmentBuilder(mGroupInvitationInfo, mInvitationCode);
  }

  public static void bind(PaidGroupInvitationFragment target) {
    // Reads the fragment's arguments, so they must have been set by build or into first; without
    // them containsKey is called on null.
    bind(target, target.getArguments());
  }

  public static void bind(PaidGroupInvitationFragment target, Bundle savedInstanceState) {
    // Throws IllegalStateException when a key is absent; a key present with a null value passes.
    if (!savedInstanceState.containsKey("mGroupInvitationInfo")) {
      throw new IllegalStateException("mGroupInvitationInfo is required, but not found in the bundle.");
    }
    target.mGroupInvitationInfo = savedInstanceState.getParcelable("mGroupInvitationInfo");
    if (!savedInstanceState.containsKey("mInvitationCode")) {
      throw new IllegalStateException("mInvitationCode is required, but not found in the bundle.");
    }
    target.mInvitationCode = savedInstanceState.getString("mInvitationCode");
  }

  public static void pack(PaidGroupInvitationFragment target, Bundle state) {
    if (target.mGroupInvitationInfo == null) {
      throw new IllegalStateException("mGroupInvitationInfo must not be null.");
    }
    state.putParcelable("mGroupInvitationInfo", target.mGroupInvitationInfo);
    if (target.mInvitationCode == null) {
      throw new IllegalStateException("mInvitationCode must not be null.");
    }
    state.putString("mInvitationCode", target.mInvitationCode);
  }

  public static final class FragmentBuilder {
    final Bundle arguments = new Bundle();

    public FragmentBuilder(GroupInvitationInfo mGroupInvitationInfo, String mInvitationCode) {
      this.arguments.putParcelable("mGroupInvitationInfo", mGroupInvitationInfo);
      this.arguments.putString("mInvitationCode", mInvitationCode);
    }

    /**
     * Every fragment built from one builder is given the same arguments Bundle object.
     */
    public PaidGroupInvitationFragment build() {
      PaidGroupInvitationFragment fragment = new PaidGroupInvitationFragment();
      fragment.setArguments(arguments);
      return fragment;
    }

    /**
     * Attaches the arguments to an existing fragment instead of creating a new one.
     */
    public PaidGroupInvitationFragment into(PaidGroupInvitationFragment target) {
      target.setArguments(arguments);
      return target;
    }
  }
}

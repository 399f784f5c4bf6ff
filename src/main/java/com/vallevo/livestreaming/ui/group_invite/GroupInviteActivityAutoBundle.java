/*
 * Moves an activity's invitation info and invitation code between Bundles and its fields, under
 * the keys "mGroupInvitationInfo" and "mInvitationCode". IntentBuilder writes both extras for
 * launching, bind reads them back into the activity, and pack writes the activity's current values
 * out.
 */
package com.vallevo.livestreaming.ui.group_invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

/**
 *
 * Auto Bundler
 *
 */
public final class GroupInviteActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(GroupInvitationInfo invitationInfo, String invitationCode) {
    return new IntentBuilder(invitationInfo, invitationCode);
  }

  /**
   * An intent with no extras is ignored and leaves both fields untouched, whereas the Bundle
   * overload throws on a missing key.
   */
  public static void bind(GroupInviteActivity activity, Intent intent) {
    if(intent.getExtras() != null) {
      bind(activity, intent.getExtras());
    }

  }

  /**
   * Checks only that each key exists, so a key stored with a null value passes and gives a null
   * field. It throws on the first missing key, which leaves the later field unset.
   */
  public static void bind(GroupInviteActivity activity, Bundle bundle) {
    if(!bundle.containsKey("mGroupInvitationInfo")) {
      throw new IllegalStateException("mGroupInvitationInfo is required, but not found in the bundle.");
    } else {
      activity.mGroupInvitationInfo = (GroupInvitationInfo)bundle.getParcelable("mGroupInvitationInfo");
      if(!bundle.containsKey("mInvitationCode")) {
        throw new IllegalStateException("mInvitationCode is required, but not found in the bundle.");
      } else {
        activity.mInvitationCode = bundle.getString("mInvitationCode");
      }
    }
  }

  /**
   * Rejects null fields, but the info is written before the code is checked, so a null code throws
   * after the bundle already holds the info.
   */
  public static void pack(GroupInviteActivity activity, Bundle bundle) {
    if(activity.mGroupInvitationInfo == null) {
      throw new IllegalStateException("mGroupInvitationInfo must not be null.");
    } else {
      bundle.putParcelable("mGroupInvitationInfo", activity.mGroupInvitationInfo);
      if(activity.mInvitationCode == null) {
        throw new IllegalStateException("mInvitationCode must not be null.");
      } else {
        bundle.putString("mInvitationCode", activity.mInvitationCode);
      }
    }
  }

  public static final class IntentBuilder {
    final Bundle extras = new Bundle();

    /**
     * Stores both arguments without null checks; a null value still creates its key, so bind
     * accepts it.
     */
    public IntentBuilder(GroupInvitationInfo invitationInfo, String invitationCode) {
      extras.putParcelable("mGroupInvitationInfo", invitationInfo);
      extras.putString("mInvitationCode", invitationCode);
    }

    public Intent fillIntent(Intent intent) {
      intent.putExtras(this.extras);
      return intent;
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, GroupInviteActivity.class);
      intent.putExtras(this.extras);
      return intent;
    }
  }
}

/*
 * Moves the activity's two required fields, the invitation info and the invitation code, in and
 * out of Bundles under keys equal to the field names. IntentBuilder writes them into launch
 * intents, bind reads them back into the activity, and pack saves them into a state bundle.
 */
package com.vallevo.livestreaming.ui.paid_group_invitation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.GroupInvitationInfo;

public final class PaidGroupInvitationActivityAutoBundle {
  public static PaidGroupInvitationActivityAutoBundle.IntentBuilder createIntentBuilder(GroupInvitationInfo mGroupInvitationInfo, String mInvitationCode) {
    return new PaidGroupInvitationActivityAutoBundle.IntentBuilder(mGroupInvitationInfo, mInvitationCode);
  }

  /**
   * When the intent carries no extras, nothing is bound and the fields keep their current values.
   */
  public static void bind(PaidGroupInvitationActivity target, Intent intent) {
    Bundle extras = intent.getExtras();
    if (extras != null) {
      bind(target, extras);
    }
  }

  public static void bind(PaidGroupInvitationActivity target, Bundle savedInstanceState) {
    // Only the presence of the key is checked, so a key stored with a null value passes and yields
    // a null field.
    if (!savedInstanceState.containsKey("mGroupInvitationInfo")) {
      throw new IllegalStateException("mGroupInvitationInfo is required, but not found in the bundle.");
    }
    target.mGroupInvitationInfo = savedInstanceState.getParcelable("mGroupInvitationInfo");
    if (!savedInstanceState.containsKey("mInvitationCode")) {
      throw new IllegalStateException("mInvitationCode is required, but not found in the bundle.");
    }
    target.mInvitationCode = savedInstanceState.getString("mInvitationCode");
  }

  public static void pack(PaidGroupInvitationActivity target, Bundle state) {
    // Each field is checked just before it is written, so a null code throws only after the info
    // has already been put into state.
    if (target.mGroupInvitationInfo == null) {
      throw new IllegalStateException("mGroupInvitationInfo must not be null.");
    }
    state.putParcelable("mGroupInvitationInfo", target.mGroupInvitationInfo);
    if (target.mInvitationCode == null) {
      throw new IllegalStateException("mInvitationCode must not be null.");
    }
    state.putString("mInvitationCode", target.mInvitationCode);
  }

  public static final class IntentBuilder {
    final Bundle bundle = new Bundle();

    /**
     * No null checks here; null values are stored under their keys, which bind would later accept
     * and pack reject.
     */
    public IntentBuilder(GroupInvitationInfo mGroupInvitationInfo, String mInvitationCode) {
      this.bundle.putParcelable("mGroupInvitationInfo", mGroupInvitationInfo);
      this.bundle.putString("mInvitationCode", mInvitationCode);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, PaidGroupInvitationActivity.class);
      intent.putExtras(this.bundle);
      return intent;
    }

    public Intent fillIntent(Intent intent) {
      intent.putExtras(this.bundle);
      return intent;
    }
  }
}

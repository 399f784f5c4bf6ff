/*
 * Moves InviteActivity's four annotated fields to and from Bundles under keys equal to the field
 * names. IntentBuilder writes the type, group id, group name and chat group id as extras on a new
 * or an existing Intent. bind reads them back into the activity and throws when a key is absent.
 * pack writes the current field values into a Bundle, such as saved state, so that a later bind
 * can restore them.
 */
package com.vallevo.livestreaming.ui.room.invite;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class InviteActivityAutoBundle {

  public static final class IntentBuilder {
    /**
     * Holds the extras until build or addTo copies them into an Intent.
     */
    final Bundle bundle = new Bundle();

    public IntentBuilder(int type, long groupId, String groupName, String imGroupId) {
      // type
      bundle.putInt("mType", type);
      // groupId
      bundle.putLong("mGroupId", groupId);
      // groupName
      bundle.putString("mGroupName", groupName);
      // imGroupId
      bundle.putString("mImGroupId", imGroupId);
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, InviteActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    /**
     * Merges the same extras into a caller's Intent, replacing any extras stored under these keys.
     */
    public Intent addTo(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }

  public static IntentBuilder createIntentBuilder(int type, long groupId, String groupName, String imGroupId) {
    return new IntentBuilder(type, groupId, groupName, imGroupId);
  }

  public static void bind(InviteActivity inviteActivity, Intent intent) {
    android.os.Bundle extras = intent.getExtras();
    // An Intent without extras leaves the fields untouched instead of failing the required-key
    // checks below.
    if (extras != null) {
      bind(inviteActivity, extras);
    }
  }

  public static void bind(InviteActivity inviteActivity, android.os.Bundle savedInstanceState) {
    // Each key must be present or an IllegalStateException is thrown; only presence is checked, so
    // a string key stored with null still binds null.
    if (!savedInstanceState.containsKey("mType"))
      throw new IllegalStateException("mType is required, but not found in the bundle.");
    inviteActivity.mType = savedInstanceState.getInt("mType");

    if (!savedInstanceState.containsKey("mGroupId"))
      throw new IllegalStateException("mGroupId is required, but not found in the bundle.");
    inviteActivity.mGroupId = savedInstanceState.getLong("mGroupId");

    if (!savedInstanceState.containsKey("mGroupName"))
      throw new IllegalStateException("mGroupName is required, but not found in the bundle.");
    inviteActivity.mGroupName = savedInstanceState.getString("mGroupName");

    if (!savedInstanceState.containsKey("mImGroupId"))
      throw new IllegalStateException("mImGroupId is required, but not found in the bundle.");
    inviteActivity.mImGroupId = savedInstanceState.getString("mImGroupId");
  }

  public static void pack(InviteActivity inviteActivity, android.os.Bundle bundle) {
    bundle.putInt("mType", inviteActivity.mType);
    bundle.putLong("mGroupId", inviteActivity.mGroupId);
    // Unlike bind, pack rejects null strings, so a name bound as null fails here with
    // IllegalStateException.
    if (inviteActivity.mGroupName == null)
      throw new IllegalStateException("mGroupName must not be null.");
    bundle.putString("mGroupName", inviteActivity.mGroupName);
    if (inviteActivity.mImGroupId == null)
      throw new IllegalStateException("mImGroupId must not be null.");
    bundle.putString("mImGroupId", inviteActivity.mImGroupId);
  }
}

/*
 * Moves HomeActivity's start position and pending invitation code between the activity and
 * Bundles. Builder puts both into a new or an existing Intent as extras, bind reads them back into
 * the fields, and pack saves them into a state Bundle.
 */
package com.vallevo.livestreaming.ui.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class HomeActivityAutoBundle {
  public static Builder createIntentBuilder(int mInitPosition, String mPendingCheckInvitationCode) {
    return new Builder(mInitPosition, mPendingCheckInvitationCode);
  }

  public static void bind(HomeActivity activity, Intent intent) {
    // An intent without extras is skipped and the fields keep their defaults, but extras missing
    // either key make the Bundle overload throw IllegalStateException.
    if (intent.getExtras() != null) bind(activity, intent.getExtras());
  }

  public static void bind(HomeActivity activity, Bundle bundle) {
    if (!bundle.containsKey("mInitPosition")) {
      throw new IllegalStateException("mInitPosition is required, but not found in the bundle.");
    }
    activity.mInitPosition = bundle.getInt("mInitPosition");
    if (!bundle.containsKey("mPendingCheckInvitationCode")) {
      throw new IllegalStateException("mPendingCheckInvitationCode is required, but not found in the bundle.");
    }
    // containsKey only checks that the key is present, so a code stored as null binds as null.
    activity.mPendingCheckInvitationCode = bundle.getString("mPendingCheckInvitationCode");
  }

  public static void pack(HomeActivity activity, Bundle state) {
    state.putInt("mInitPosition", activity.mInitPosition);
    // A null code is rejected here although bind accepts one; for example, an intent built with a
    // null code binds without error and then throws when packed.
    if (activity.mPendingCheckInvitationCode == null) {
      throw new IllegalStateException("mPendingCheckInvitationCode must not be null.");
    }
    state.putString("mPendingCheckInvitationCode", activity.mPendingCheckInvitationCode);
  }

  public static final class Builder {
    final Bundle bundle = new Bundle();
    public Builder(int mInitPosition, String mPendingCheckInvitationCode) {
      bundle.putInt("mInitPosition", mInitPosition);
      bundle.putString("mPendingCheckInvitationCode", mPendingCheckInvitationCode);
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, HomeActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    public Intent into(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}

/*
 * Copies ProfileActivity's two required fields in and out of Bundles, using keys equal to the
 * field names. IntentBuilder writes them into a launch intent, bind reads them back and throws if
 * either is missing, and pack saves them into a state bundle.
 */
package com.vallevo.livestreaming.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class ProfileActivityAutoBundle {
  public static void bind(ProfileActivity target, Intent source) {
    // An intent with no extras is skipped without error, so the fields keep their defaults of 0
    // and false.
    if (source.getExtras() != null) {
      bind(target, source.getExtras());
    }
  }

  public static void bind(ProfileActivity target, Bundle bundle) {
    // The key check is needed because getLong returns 0 for a missing key, which would look like a
    // real uid. The keys must match those written by IntentBuilder and pack.
    if(!bundle.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    target.mUid = bundle.getLong("mUid");
    if(!bundle.containsKey("mCouldStartLive")) {
      throw new IllegalStateException("mCouldStartLive is required, but not found in the bundle.");
    }
    target.mCouldStartLive = bundle.getBoolean("mCouldStartLive");
  }

  public static void pack(ProfileActivity target, Bundle state) {
    state.putLong("mUid", target.mUid);
    state.putBoolean("mCouldStartLive", target.mCouldStartLive);
  }

  public static IntentBuilder createIntentBuilder(long uid, boolean couldStartLive) {
    return new IntentBuilder(uid, couldStartLive);
  }

  public static final class IntentBuilder {
    final Bundle bundle = new Bundle();

    public IntentBuilder(long uid, boolean couldStartLive) {
      bundle.putLong("mUid", uid);
      bundle.putBoolean("mCouldStartLive", couldStartLive);
    }

    public Intent build(Context context) {
      Intent intent = new Intent(context, ProfileActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    /**
     * Adds the extras to an existing intent without setting its target component, unlike build.
     */
    public Intent fillIntent(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}

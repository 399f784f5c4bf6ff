package com.vallevo.livestreaming.ui.qr_code_viewer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.group_info.Group;

/**
 * Intent helper for QrCodeActivity: "mUid" is required and "mGroup" is optional.
 */
public final class QrCodeActivityAutoBundle {

  /**
   * Creates a builder for an {@link Intent} to start a {@link QrCodeActivity} activity.
   */
  public static Builder createIntentBuilder(long uid) {
    return new Builder(uid);
  }

  /**
   * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
   * IllegalStateException} if a required field is missing.
   */
  public static void bind(QrCodeActivity target, Intent intent) {
    // An intent without extras leaves both fields untouched, so mUid stays 0 and the user QR
    // fragment is shown for uid 0.
    if(intent.getExtras()!=null) {
      bind(target, intent.getExtras());
    }
  }

  /**
   * Binds all arguments using the {@link AutoBundleField} annotation.  This will throw an {@link
   * IllegalStateException} if a required field is missing.
   */
  public static void bind(QrCodeActivity target, Bundle extras) {
    // Extras present but without "mUid" throw, unlike the no-extras case above.
    if (!extras.containsKey("mUid")) {
      throw new IllegalStateException("mUid is required, but not found in the bundle.");
    }
    target.mUid = extras.getLong("mUid");
    if(extras.containsKey("mGroup")) {
      target.mGroup = extras.getParcelable("mGroup");
    }
  }

  /**
   * Packs all arguments using the {@link AutoBundleField} annotation.
   */
  public static void pack(QrCodeActivity source, Bundle outState) {
    outState.putLong("mUid", source.mUid);
    // A null group is omitted, so restoring leaves mGroup as it was rather than clearing it.
    if (source.mGroup != null) {
      outState.putParcelable("mGroup", source.mGroup);
    }
  }

  public static final class Builder {
    final Bundle mBundle = new Bundle();

    /**
     * Creates a builder for a new {@link Intent} to start a {@link QrCodeActivity} activity.
     */
    public Builder(long uid) {
      mBundle.putLong("mUid", uid);
    }

    /**
     * Set mGroup
     */
    public Builder withGroup(Group group) {
      // A null group is skipped, so the intent simply lacks "mGroup".
      if (group != null) {
        mBundle.putParcelable("mGroup", group);
      }
      return this;
    }

    /**
     * Creates an {@link Intent} for {@link QrCodeActivity} carrying the arguments.
     */
    public Intent build(Context context) {
      Intent intent = new Intent(context, QrCodeActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    /**
     * Puts the arguments into an existing {@link Intent}.
     */
    public Intent buildInto(Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }
  }
}

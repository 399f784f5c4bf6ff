/*
 * Moves mBcRecord between ShareActivity and Bundles under the key "mBcRecord". IntentBuilder puts
 * a record into the extras of an intent aimed at ShareActivity, bind reads it back into the
 * activity, and pack writes it out again. A missing key in bind, or a null field in pack, throws
 * IllegalStateException.
 */
package com.vallevo.livestreaming.ui.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vallevo.livestreaming.model.bc_info.types.BcRecord;

public final class ShareActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(BcRecord bcRecord) {
    return new IntentBuilder(bcRecord);
  }

  public static void bind(ShareActivity target, Intent source) {
    // An intent with no extras at all leaves mBcRecord untouched instead of throwing. Only a
    // bundle that lacks the key fails.
    if (source.getExtras() == null) return;
    bind(target, source.getExtras());
  }

  public static void bind(ShareActivity target, Bundle source) {
    if (!source.containsKey("mBcRecord")) {
      throw new IllegalStateException("mBcRecord is required, but not found in the bundle.");
    }
    // The cast assumes that the value stored under "mBcRecord" is a BcRecord, as IntentBuilder and
    // pack write it.
    target.mBcRecord = (com.vallevo.livestreaming.model.bc_info.types.BcRecord) source.getParcelable("mBcRecord");
  }

  public static void pack(ShareActivity source, Bundle target) {
    if (source.mBcRecord == null) {
      throw new IllegalStateException("mBcRecord must not be null.");
    }
    target.putParcelable("mBcRecord", source.mBcRecord);
  }

  public static final class IntentBuilder {
    final Bundle mExtras = new Bundle();

    public IntentBuilder(BcRecord bcRecord) {
      mExtras.putParcelable("mBcRecord", bcRecord);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, ShareActivity.class);
      intent.putExtras(mExtras);
      return intent;
    }

    /**
     * Adds the record extra to an existing intent while keeping the intent's other extras.
     */
    public Intent applyTo(Intent intent) {
      intent.putExtras(mExtras);
      return intent;
    }
  }
}

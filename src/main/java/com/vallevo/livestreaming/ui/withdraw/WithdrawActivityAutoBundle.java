/*
 * Moves the activity's two required int fields between intents, bundles and the WithdrawActivity
 * instance under the keys "type" and "availableAmount".
 */
package com.vallevo.livestreaming.ui.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class WithdrawActivityAutoBundle {

  public static WithdrawActivityIntentBuilder createIntentBuilder(
      int type, int availableAmount) {
    return new WithdrawActivityIntentBuilder(
        type, availableAmount);
  }

  public static void bind(WithdrawActivity target, Intent intent) {
    // An intent without extras leaves both fields at their current values instead of failing.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(WithdrawActivity target, Bundle savedInstanceState) {
    
    // Expects a non-null bundle. Each key is checked before it is read, type first; a missing key
    // throws IllegalStateException, and a missing type stops before availableAmount is read.
    if (!savedInstanceState.containsKey("type")) {
      throw new IllegalStateException("type is required, but not found in the bundle.");
    }
    target.type = savedInstanceState.getInt("type");

    if (!savedInstanceState.containsKey("availableAmount")) {
      throw new IllegalStateException("availableAmount is required, but not found in the bundle.");
    }
    target.availableAmount = savedInstanceState.getInt("availableAmount");
  }

  /**
   * Writes under the same keys that bind reads, so pack followed by bind restores both values.
   */
  public static void pack(WithdrawActivity target, Bundle state) {
    state.putInt("type", target.type);
    state.putInt("availableAmount", target.availableAmount);
  }

  public static final class WithdrawActivityIntentBuilder {
    final Bundle extras = new Bundle();

    
    public WithdrawActivityIntentBuilder(int type,
        int availableAmount) {
      
      // For example, createIntentBuilder(1, 500) stores type 1 and availableAmount 500, and
      // passing an intent built from it to bind sets those two fields.
      extras.putInt("type", type);
      extras.putInt("availableAmount", availableAmount);
      
    }


    /** Build an intent by associating your set fields and specifying a context. */
    public Intent buildIntent(Context context) {
      Intent intent = new Intent(context, WithdrawActivity.class);
      intent.putExtras(extras);
      return intent;
    }

    /**
     * Fill an {@link Intent} with the set values.
     * The intent supplied will be returned for convenience.
     */
    public Intent fillIntent(Intent intent) {
      // putExtras merges into the given intent: extras under other keys stay, and these two keys
      // are overwritten.
      intent.putExtras(extras);
      return intent;
    }
  }
}

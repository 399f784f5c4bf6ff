/*
 * Moves UserVerifyActivity's action code between an Intent and its mAction field under the key
 * "mAction". IntentBuilder writes the code, bind reads it back and throws IllegalStateException
 * when the key is absent, and pack copies the current field into a Bundle.
 */
package com.vallevo.livestreaming.ui.user_verify;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class UserVerifyActivityAutoBundle {
  public static UserVerifyActivityAutoBundle.IntentBuilder createIntentBuilder(int mAction) {
    return new UserVerifyActivityAutoBundle.IntentBuilder(mAction);
  }

  public static void bind(UserVerifyActivity target, Intent intent) {
    // An intent with no extras is skipped, leaving mAction at its default of 0, which onCreate
    // treats like ACTION_LIST.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(UserVerifyActivity target, Bundle bundle) {
    if(!bundle.containsKey("mAction")) {
      throw new IllegalStateException("mAction is required, but not found in the bundle.");
    }
    target.mAction = bundle.getInt("mAction");
  }

  public static void pack(UserVerifyActivity target, Bundle bundle) {
    bundle.putInt("mAction", target.mAction);
  }

  public static final class IntentBuilder {
    final Bundle bundle = new Bundle();

    public IntentBuilder(int mAction) {
      bundle.putInt("mAction", mAction);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, UserVerifyActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    /**
     * Adds the extras to an existing intent without setting its target component.
     */
    public Intent fillIntent(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}

/*
 * Carries the activity's single int under the key "mTarget". IntentBuilder writes it into a new or
 * given intent, bind reads it back, and pack saves it into a state bundle.
 */
package com.vallevo.livestreaming.ui.new_friend;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class NewFriendActivityAutoBundle {
  public static IntentBuilder createIntentBuilder(int mTarget) {
    return new IntentBuilder(mTarget);
  }

  public static void bind(NewFriendActivity target, Intent intent) {
    // An intent without extras returns quietly and leaves mTarget unchanged. A bundle missing the
    // key instead throws IllegalStateException in the overload below.
    if (intent.getExtras() == null) {
      return;
    }
    bind(target, intent.getExtras());
  }

  public static void bind(NewFriendActivity target, Bundle state) {
    if (!state.containsKey("mTarget")) {
      throw new IllegalStateException("mTarget is required, but not found in the bundle.");
    }
    target.mTarget = state.getInt("mTarget");
  }

  public static void pack(NewFriendActivity source, Bundle state) {
    state.putInt("mTarget", source.mTarget);
  }

  public static final class IntentBuilder {
    final Bundle bundle = new Bundle();

    public IntentBuilder(int mTarget) {
      bundle.putInt("mTarget", mTarget);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, NewFriendActivity.class);
      intent.putExtras(bundle);
      return intent;
    }

    public Intent fillIntent(Intent intent) {
      intent.putExtras(bundle);
      return intent;
    }
  }
}

/*
 * Moves the activity's three launch fields between bundles and intents: IntentBuilder writes them
 * as extras keyed by field name, bind reads them back into the activity, and pack writes them into
 * a bundle such as saved state. The keys must match across all three, since bind rejects a bundle
 * missing any of them.
 */
package com.vallevo.livestreaming.ui.local_search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public final class LocalSearchActivityAutoBundle {

  public static void bind(LocalSearchActivity target, Intent intent) {
    // An intent without extras leaves the fields at their current values instead of failing.
    if (intent.getExtras() != null) {
      bind(target, intent.getExtras());
    }
  }

  public static void bind(LocalSearchActivity target, Bundle state) {
    {
      String key = "mSearchContent";
      // Each key is required; a missing one throws IllegalStateException rather than defaulting to
      // 0, null or false.
      if (!state.containsKey(key)) {
        throw new IllegalStateException("mSearchContent is required, but not found in the bundle.");
      }
      target.mSearchContent = state.getInt(key);
    }
    {
      String key = "mSearchTargetImGroupId";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("mSearchTargetImGroupId is required, but not found in the bundle.");
      }
      target.mSearchTargetImGroupId = state.getString(key);
    }
    {
      String key = "mSearchGroupMemberExcludeSelf";
      if (!state.containsKey(key)) {
        throw new IllegalStateException("mSearchGroupMemberExcludeSelf is required, but not found in the bundle.");
      }
      target.mSearchGroupMemberExcludeSelf = state.getBoolean(key);
    }
  }

  public static void pack(LocalSearchActivity source, Bundle state) {
    state.putInt("mSearchContent", source.mSearchContent);
    // A null group id throws here, so a bundle filled by this method always carries a non-null
    // string.
    if (source.mSearchTargetImGroupId == null) {
      throw new IllegalStateException("mSearchTargetImGroupId must not be null.");
    }
    state.putString("mSearchTargetImGroupId", source.mSearchTargetImGroupId);
    state.putBoolean("mSearchGroupMemberExcludeSelf", source.mSearchGroupMemberExcludeSelf);
  }

  public static LocalSearchActivityAutoBundle.IntentBuilder createIntentBuilder(int mSearchContent, String mSearchTargetImGroupId, boolean mSearchGroupMemberExcludeSelf) {
    return new LocalSearchActivityAutoBundle.IntentBuilder(mSearchContent, mSearchTargetImGroupId, mSearchGroupMemberExcludeSelf);
  }

  public static final class IntentBuilder {
    final Bundle mBundle = new Bundle();

    public IntentBuilder(int mSearchContent, String mSearchTargetImGroupId, boolean mSearchGroupMemberExcludeSelf) {
      mBundle.putInt("mSearchContent", mSearchContent);
      mBundle.putString("mSearchTargetImGroupId", mSearchTargetImGroupId);
      mBundle.putBoolean("mSearchGroupMemberExcludeSelf", mSearchGroupMemberExcludeSelf);
    }

    public Intent buildIntent(Context context) {
      Intent intent = new Intent(context, LocalSearchActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    /**
     * Adds the same extras to an intent the caller already built, keeping its target and flags.
     */
    public Intent fillIntent(Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }
  }
}

package com.vallevo.livestreaming.ui.mention_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**@see MentionUserActivity
*/
public final class MentionUserActivityAutoBundle {

  /**
   * Builds the launch intent; the group IM id is the only required extra.
   */
  public static final class IntentBuilder {
    final Bundle mBundle = new Bundle();

    /**@see MentionUserActivity
    */
    public IntentBuilder(String st) {
      mBundle.putString("mGroupImId", st);
    }

    public Intent createIntent(Context context) {
      Intent intent = new Intent(context, MentionUserActivity.class);
      intent.putExtras(mBundle);
      return intent;
    }

    public Intent fillIntent(Intent intent) {
      intent.putExtras(mBundle);
      return intent;
    }
  }

  /**@see MentionUserActivity
  */
  public static IntentBuilder createIntentBuilder(String st) {
    return new IntentBuilder(st);
  }

  /**
   * Binds mGroupImId from extras to field {@link MentionUserActivity#mGroupImId}.
   * <p><b>Note that</b>: this method mutate target object.</p>
   *
   * @param target target object
   * @param intent raw intent
   */
  public static void bind(MentionUserActivity target, Intent intent) {
    // An intent with no extras leaves mGroupImId unchanged instead of throwing.
    if (intent.getExtras() == null) return;
    bind(target, intent.getExtras());
  }

  /**
   * Binds mGroupImId from bundle to field {@link MentionUserActivity#mGroupImId}.
   * <p><b>Note that</b>: this method mutate target object.</p>
   *
   * @param target target object
   * @param bundle raw bundle
   */
  public static void bind(MentionUserActivity target, Bundle bundle) {
    // A bundle without the key is an error, but a present key with a null value is accepted.
    if (!bundle.containsKey("mGroupImId")) throw new IllegalStateException("mGroupImId is required, but not found in the bundle.");
    target.mGroupImId = bundle.getString("mGroupImId");
  }

  /**
   * Pack mGroupImId into the bundle, from field {@link MentionUserActivity#mGroupImId}
   * <p><b>Note that</b>: this method mutates the bundle.</p>
   *
   * @param target target object
   * @param bundle target bundle
   */
  public static void pack(MentionUserActivity target, Bundle bundle) {
    // pack refuses a null id so that a later bind can rely on the key.
    if (target.mGroupImId == null) throw new IllegalStateException("mGroupImId must not be null.");
    bundle.putString("mGroupImId", target.mGroupImId);
  }
}
